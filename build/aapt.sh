#!/bin/bash
# Compiles the app's, the stand-ins' and the AARs' resources with Debian's aapt, makes R for the app and
# each library package, and puts the AARs' classes on the class path (target/classes).
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools src/main/res
S=(-S src/main/res); P=(com.chad.library com.jaeger.library com.fenvera.dialoglib)
for r in stubs/*/res; do [ -d "$r" ] && S+=(-S "$r"); done
for a in $T/aars/*.aar; do
  d=${a%.aar}
  if [ ! -f "$d.done" ]; then
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && { unzip -qqo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; }
    done
    touch "$d.done"
  fi
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" "${A[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  -F $T/resources.ap_ --extra-packages "$(IFS=:; echo "${P[*]}")"
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.bralavan.warehouse
P
