#!/usr/bin/env bash
# Runs at generate-sources (pom.xml): unpacks the AARs onto the class path, makes R with Debian's
# aapt, and copies the sources that are compiled (all but those in build/excluded.txt) to target/.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
ROOTS="001_com 002_com 003_com 004_nebula 005_nebula stubs app"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PACKAGES="com.syretro.nebula.main.devicesmanager:com.syretro.nebula.devicemanager.ui:com.syretro.nebula.devicemanager.data:com.syretro.nebula.family"

# Sources: each root's src/main/java (and src/test/java) under target/src/<root> (target/test-src/<root>).
rm -rf $T/src $T/test-src
mkdir -p $T/src $T/test-src $T/classes $T/test-classes
for r in $ROOTS; do
  [ -d $r/src/main/java ] && cp -r $r/src/main/java $T/src/$r
  [ -d $r/src/test/java ] && cp -r $r/src/test/java $T/test-src/$r
done
grep -v '^\s*\(#\|$\)' build/excluded.txt 2>/dev/null | sed 's|^\([^/]*\)/src/main/java/|\1/|' | while read -r f; do rm -f "$T/src/$f"; done

# AARs: classes.jar (arouter-api jetified, as an Android build does) into target/classes once.
# Unpacked again whenever the set of AARs changes.
AARS=$(ls $T/aar $T/aar-test)
if [ "$(cat $T/aar-x/.done 2>/dev/null)" != "$AARS" ]; then
  rm -rf $T/aar-x; mkdir -p $T/aar-x
  for a in $T/aar/*.aar; do
    n=$(basename "$a" .aar); d=$T/aar-x/$n
    unzip -q -o "$a" -d "$d"
    jar=$d/classes.jar
    if [[ $n == arouter-api-* ]]; then
      java -cp "$(ls $T/jetifier/*.jar | tr '\n' :)" build/Jetify.java "$jar" "$d/jetified.jar"
      jar=$d/jetified.jar
    fi
    for j in "$jar" $d/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
    # aapt v1 can't read some AAR resources as shipped: three rewrites.
    if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
      find $d/res -name '*.xml' -path '*/values*' -exec perl -pi -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="$1"/>|g; s/<attr (?:format="[^"]*" )?name="(android:[^"]*)"(?: format="[^"]*")?/<attr name="$1"/g' {} +
      find $d/res -name '*.xml' -path '*/layout*' -exec sed -i 's|"@id/|"@+id/|g' {} +
      echo "$d/res $(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)" >> $T/aar-x/res.list
    fi
  done
  # Robolectric's own AARs go on the test class path.
  for a in $T/aar-test/*.aar; do
    unzip -q -o -d $T/aar-x/test "$a" classes.jar && unzip -q -o $T/aar-x/test/classes.jar -d $T/test-classes
  done
  echo "$AARS" > $T/aar-x/.done
fi

# Resources and assets of every root, then the AARs'; one aapt run makes R for every package.
rm -rf $T/assets; mkdir -p $T/assets $T/src/R
S=(); P=$PACKAGES
for r in $ROOTS; do
  [ -d $r/src/main/res ] && S+=(-S $r/src/main/res)
  [ -d $r/src/main/assets ] && cp -r $r/src/main/assets/. $T/assets/
done
while read -r dir pkg; do S+=(-S "$dir"); P="$P:$pkg"; done < $T/aar-x/res.list
aapt package -f -m -J $T/src/R -M app/src/main/AndroidManifest.xml "${S[@]}" -A $T/assets \
  -I $FRAMEWORK -F $T/app.ap_ --auto-add-overlay --extra-packages "$P"

# META-INF/services: every root's entries for one interface in one file, as an Android build merges them.
rm -rf $T/services; mkdir -p $T/services/META-INF/services
for f in */src/main/resources/META-INF/services/*; do
  [ -f "$f" ] && sed -e '$a\' "$f" >> $T/services/META-INF/services/"$(basename "$f")"
done

# Robolectric reads the app's resources, manifest and package from this file.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/app/src/main/AndroidManifest.xml
android_custom_package=com.syretro.nebula
PROPS
