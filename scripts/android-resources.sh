#!/usr/bin/env bash
# Android resource step of the Maven build (bound to generate-sources by exec-maven-plugin).
#   1. explode every AAR copied by maven-dependency-plugin (target/aars, target/test-aars)
#   2. classes.jar (+ libs/*.jar) of main AARs  -> target/classes       (compile + test + exec classpath)
#      classes.jar of test-only AARs            -> target/test-classes  (test classpath only)
#   3. aapt: R.java for the app package and for every library package whose R.txt is non-empty,
#      plus a resource apk (resources.arsc + compiled res/ + binary manifest + assets)
#   4. com/android/tools/test_config.properties telling Robolectric where the manifest / apk / assets are
set -euo pipefail

BASE=$1          # ${project.basedir}
TARGET=$2        # ${project.build.directory}
PKG=$3           # application package
APP_PKGS=${4:-}  # the app's other R packages, colon-separated
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
EXPLODED=$TARGET/aars-exploded
R_DIR=$TARGET/generated-sources/r
OUT=$TARGET/android
TEST_CFG_DIR=$TARGET/generated-test-resources/android/com/android/tools

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$EXPLODED" "$R_DIR" "$OUT" "$TARGET/classes" "$TARGET/test-classes" "$TEST_CFG_DIR"

# explode AAR $1, put its jars into classes dir $2
explode() {
  local aar=$1 classes=$2 name d j
  name=$(basename "$aar" .aar)
  d=$EXPLODED/$name
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$classes"; fi
    done
    rm -f "$classes"/META-INF/MANIFEST.MF "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA
    # AARs are built with aapt2; make their values/*.xml acceptable to aapt 1:
    #   <id name="x"/>                                   -> <item type="id" name="x"/>
    #   <attr format="float" name="android:alpha"/> (in declare-styleable) -> <attr name="android:alpha"/>
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*/*.xml' -type f -exec perl -0pi -e '
        s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
        s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
      ' {} +
    fi
    touch "$d/.stamp"
  fi
}

shopt -s nullglob
for aar in "$TARGET"/aars/*.aar; do explode "$aar" "$TARGET/classes"; done
for aar in "$TARGET"/test-aars/*.aar; do explode "$aar" "$TARGET/test-classes"; done

# resource dirs (app first = highest priority) and library packages needing an R class
RES_ARGS=(-S "$APP_RES")
EXTRA_PKGS=()
for aar in "$TARGET"/aars/*.aar; do
  d=$EXPLODED/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$PKG" ] && EXTRA_PKGS+=("$p")
  fi
done
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
EXTRA=$(IFS=:; echo "${EXTRA_PKGS[*]}")
[ -n "$APP_PKGS" ] && EXTRA=$APP_PKGS${EXTRA:+:$EXTRA}

# skip aapt when nothing changed since the last resource apk (keeps R.java untouched -> no full recompile)
STAMP=$OUT/resources.ap_
if [ -f "$STAMP" ] && [ -d "$R_DIR/${PKG//.//}" ] && [ -f "$TEST_CFG_DIR/test_config.properties" ] && \
   [ -z "$(find "$MANIFEST" "$APP_RES" "$TARGET/aars" "$0" ${ASSET_ARGS:+"$APP_ASSETS"} -newer "$STAMP" -print -quit)" ]; then
  echo "android-resources: up to date"
  exit 0
fi

rm -rf "$R_DIR"; mkdir -p "$R_DIR"
set -x
"$AAPT" package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -J "$R_DIR" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$OUT/resources.ap_"
{ set +x; } 2>/dev/null

# Robolectric "build system API": the same file the Android Gradle plugin writes for includeAndroidResources
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$OUT/resources.ap_"
  [ -d "$APP_ASSETS" ] && echo "android_merged_assets=$APP_ASSETS"
  echo "android_custom_package=$PKG"
} > "$TEST_CFG_DIR/test_config.properties"
echo "android-resources: ${#EXTRA_PKGS[@]} library R packages, $(( ${#RES_ARGS[@]} / 2 )) res dirs -> $OUT/resources.ap_"
