/*
 * Models two kinds of card: a bottom button that holds only text, and a device item. The device
 * item holds identity, battery, status, two label rows, status text, a control path, and charging
 * and selection flags. Most item fields are var, so a card can be changed in place. Both variants
 * override equals to compare content, and text fields are compared by their string form.
 */
package com.syretro.nebula.devicemanager.ui.bean

sealed class HomeCardUIModel {
    data class HomeCardBottomButton(
        var text: String
    ) : HomeCardUIModel() {
        /**
         * Buttons with the same text are equal. Any other object goes to the parent's equals,
         * which HomeCardUIModel does not override, so it falls back to Any's reference check and
         * returns false.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is HomeCardBottomButton) {
                text == other.text
            } else {
                super.equals(other)
            }
        }
    }

    /**
     * 基础item数据
     * @param name 名称
     * @param icon 图标
     * @param did did
     * @param pid pid
     * @param batteryValue 电量
     * @param status 设备状态
     * @param controlPath 控制路径
     * @param firstIcon 第一行图标
     * @param firstLabel 第一行标签
     * @param firstContent 第一行内容
     * @param secondIcon 第二行图标
     * @param secondLabel 第二行标签
     * @param secondContent 第二行内容
     * @param statusContent 状态内容
     * @param isCharging 是否充电中
     * @param selected 是否选中
     */
    data class HomeCardItemData(
        val name: String,
        val icon: String,
        val did: String,
        val pid: String,
        var batteryValue: Int,
        var status: Int,
        var firstIcon: CharSequence,
        var firstLabel: CharSequence,
        var firstContent: CharSequence,
        var secondIcon: CharSequence,
        var secondLabel: CharSequence,
        var secondContent: CharSequence,
        var statusContent: CharSequence,
        var controlPath: String,
        var isCharging: Boolean,
        var selected: Boolean
    ) : HomeCardUIModel() {
        /**
         * Every field counts, but the CharSequence fields are compared through toString. A styled
         * SpannableString "80%" therefore equals the plain String "80%", and styling alone never
         * makes two items differ.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is HomeCardItemData) {
                val otherItemData = other
                name == otherItemData.name
                        && icon == otherItemData.icon
                        && did == otherItemData.did
                        && pid == otherItemData.pid
                        && batteryValue == otherItemData.batteryValue
                        && status == otherItemData.status
                        && firstIcon.toString() == otherItemData.firstIcon.toString()
                        && firstLabel.toString() == otherItemData.firstLabel.toString()
                        && firstContent.toString() == otherItemData.firstContent.toString()
                        && secondIcon.toString() == otherItemData.secondIcon.toString()
                        && secondLabel.toString() == otherItemData.secondLabel.toString()
                        && secondContent.toString() == otherItemData.secondContent.toString()
                        && statusContent.toString() == otherItemData.statusContent.toString()
                        && controlPath == otherItemData.controlPath
                        && isCharging == otherItemData.isCharging
                        && selected == otherItemData.selected
            } else {
                super.equals(other)
            }
        }
    }

}
