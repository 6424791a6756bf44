#!/bin/sh
# Run by Maven (exec-maven-plugin, generate-sources) after dependency:copy-dependencies put every AAR into target/aar/.
#  1. unpack each AAR; its classes.jar and libs/*.jar are unpacked into target/classes (seen by javac and by the tests)
#  2. aapt v1 compiles the app's and all AARs' resources: R.java for the app package and for every library
#     package (--extra-packages) into target/generated-sources/r, and the resource APK target/app.ap_
#  3. write Robolectric's com/android/tools/test_config.properties into target/test-classes
# $1: the build folder (target by default)
set -e
cd "$(dirname "$0")"
T=${1:-$PWD/target} X=${1:-$PWD/target}/aar-unpacked
rm -rf "$X" "$T/generated-sources/r"
mkdir -p "$X" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES= PKGS=
for aar in "$T"/aar/*.aar; do
  d=$X/$(basename "$aar" .aar)
  unzip -q "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  # built against the old support library: point it at androidx, as Gradle's Jetifier does
  case "$(basename "$aar")" in refresh-layout-*)
    unzip -qo "$d/classes.jar" -d "$d/classes" && java buildtools/Jetify.java "$d/classes" && cp -r "$d/classes/." "$T/classes/" ;;
  esac
  if [ -d "$d/res" ]; then
    # AARs are built with aapt2; make their resources acceptable to aapt v1:
    # <id name=x/> -> <item type="id" name=x/>; no format= on android: attrs in styleables; @id/ forward refs -> @+id/
    find "$d/res" -name '*.xml' -exec sed -i -e 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g' {} +
    RES="$RES -S $d/res"
  fi
  # a library whose code uses R (non-empty R.txt) gets its own R class
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
# the code reads app resources through these library packages' R classes too
PKGS="$PKGS:com.just.agentweb:com.amap.api.navi"
STUBRES=; [ -d stubs/res ] && STUBRES="-S stubs/res"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $STUBRES $RES \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "${PKGS#:}"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=com.vaijf.ditu.daohang
PROPS
