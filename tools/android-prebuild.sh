#!/usr/bin/env bash
# Runs from Maven (exec-maven-plugin, phase generate-sources), after maven-dependency-plugin
# has copied the AAR dependencies to target/aar/main (compile+runtime), target/aar/provided (compile
# only: classes, no resources) and target/aar/test (test only).
#
#  1. explodes every AAR, puts its classes.jar (and libs/*.jar) content into
#     target/classes (main AARs) or target/test-classes (test-only AARs),
#  2. runs aapt (Debian package "aapt") over src/main/res + every main AAR's res/,
#     writing R.java for the app package, for the library-module packages and for
#     every AAR package (AAR classes reference their own R, e.g. androidx.recyclerview.R),
#     and packaging the compiled resources into target/android/resources.ap_,
#  3. writes com/android/tools/test_config.properties into target/test-classes, which
#     Robolectric reads to find the manifest, the resource apk and the R package.
#
# Usage: android-prebuild.sh <project basedir> <project build directory>
set -euo pipefail

BASE=$(cd "$1" && pwd)
BUILD=$2
mkdir -p "$BUILD"
BUILD=$(cd "$BUILD" && pwd)

APP_PACKAGE=${APP_PACKAGE:-com.telvonia.locallife}
# library-module packages whose code uses its own R class
LIB_PACKAGES=${LIB_PACKAGES:-com.example.videolibra com.example.bannerlibrary com.example.videonetlibrary}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=${MANIFEST:-$BASE/src/main/AndroidManifest.xml}
RES_DIR=$BASE/src/main/res
ASSETS_DIR=$BASE/src/main/assets

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

CLASSES=$BUILD/classes
TEST_CLASSES=$BUILD/test-classes
EXPLODED=$BUILD/aar-exploded
GEN=$BUILD/generated-sources/r
OUT=$BUILD/android
mkdir -p "$CLASSES" "$TEST_CLASSES" "$EXPLODED" "$OUT"

# --- 1. explode AARs -------------------------------------------------------
RES_ARGS=()
AAR_PACKAGES=()
explode() { # <dir with *.aar> <classes dest> <collect res: yes|no>
  local src=$1 dest=$2 collect=$3 aar name dir pkg j
  [ -d "$src" ] || return 0
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$EXPLODED/$name
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      # aapt (v1) does not know the aapt2 short form <id name="x"/> that newer AARs use
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec \
          sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      fi
      touch "$dir"
    fi
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$dest"
    fi
    for j in "$dir"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$dest"
    done
    if [ "$collect" = yes ]; then
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
      fi
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
      [ -n "$pkg" ] && AAR_PACKAGES+=("$pkg")
    fi
  done
}
explode "$BUILD/aar/main" "$CLASSES" yes
explode "$BUILD/aar/provided" "$CLASSES" no
explode "$BUILD/aar/test" "$TEST_CLASSES" no
# a module-info.class from some library jar would make surefire switch to the module path
rm -f "$CLASSES/module-info.class" "$TEST_CLASSES/module-info.class"
find "$CLASSES/META-INF/versions" "$TEST_CLASSES/META-INF/versions" -name module-info.class -delete 2>/dev/null || true

# --- 2. aapt: R.java + resource apk -----------------------------------------
EXTRA=$(printf '%s\n' $LIB_PACKAGES "${AAR_PACKAGES[@]}" | grep -vx "$APP_PACKAGE" | sort -u | paste -sd: -)
ASSET_ARGS=()
[ -d "$ASSETS_DIR" ] && ASSET_ARGS=(-A "$ASSETS_DIR")

rm -rf "$GEN"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$RES_DIR" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --custom-package "$APP_PACKAGE" \
  --extra-packages "$EXTRA" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
# the first commit holds the app's Manifest.java (its custom permissions) already
rm -f "$GEN/$(echo "$APP_PACKAGE" | tr . /)/Manifest.java"

# --- 3. Robolectric build-system properties ---------------------------------
CFG=$TEST_CLASSES/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
EOF
echo "android-prebuild: $(ls "$BUILD"/aar/main/*.aar 2>/dev/null | wc -l) main AARs, $(ls "$BUILD"/aar/test/*.aar 2>/dev/null | wc -l) test AARs, R for $APP_PACKAGE:$EXTRA"
