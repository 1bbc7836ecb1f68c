/*
 * Keeps one int type shared across the process, starting at 0.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CurrentTypeHolder {

    @NotNull
    public static final CurrentTypeHolder instance = new CurrentTypeHolder();

    /**
     * The field is static, so every instance's setter and getter share this one value.
     */
    public static int currentType = 0;

    public CurrentTypeHolder() {
    }

    public final void setCurrentType(int type) {
        currentType = type;
    }

    public final int getCurrentType() {
        return currentType;
    }
}
