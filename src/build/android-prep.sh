#!/usr/bin/env bash
# Maven (antrun, generate-sources) runs this. Args: <build dir> <local repo> <main AAR list> <test AAR list>
#   <AndroidManifest.xml> <app res dir> <app package>. Needs Debian: aapt android-framework-res unzip.
set -euo pipefail
TARGET=$1; REPO=${2%/}; MAIN_LIST=$3; TEST_LIST=$4; MANIFEST=$5; APP_RES=$6; APP_PKG=$7
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
for t in aapt unzip; do command -v $t >/dev/null || { echo "$t missing: apt-get install aapt android-framework-res unzip" >&2; exit 1; }; done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
AARS=$TARGET/aars; GEN=$TARGET/generated-sources/aapt; ASSETS=$TARGET/android-assets
CLASSES=$TARGET/classes; TEST_CLASSES=$TARGET/test-classes; RUNTIME_ONLY=$TARGET/androidx-classes
rm -rf "$AARS" "$GEN" "$ASSETS" "$RUNTIME_ONLY"
mkdir -p "$AARS" "$GEN" "$ASSETS" "$CLASSES" "$RUNTIME_ONLY" "$TEST_CLASSES/com/android/tools"

# Unpack each AAR to target/aars/<group>.<artifact>-<version>; its classes.jar and libs/*.jar into the
# class dir. androidx.* (only firebase/play-services bring them) go to $RUNTIME_ONLY, off the compile
# class paths: with androidx.fragment.app.Fragment visible, kotlin-android-extensions makes synthetic
# properties for androidx fragments only, none for android.support.v4.app.Fragment.
unpack_list() {   # <list file> <class dir>; prints the AAR dir names in Maven's order
  local list=$1 dest f rel name j
  [ -s "$list" ] || return 0
  { tr ':' '\n' < "$list"; echo; } | while IFS= read -r f; do   # the list has no final newline
    [ -n "$f" ] || continue
    rel=${f#"$REPO"/}
    name=$(dirname "$(dirname "$rel")" | tr / .)-$(basename "$(dirname "$rel")")
    case "$name" in androidx.test.*) dest=$2 ;; androidx.*) dest=$RUNTIME_ONLY ;; *) dest=$2 ;; esac
    unzip -q -o "$f" -d "$AARS/$name"
    if [ -f "$AARS/$name/classes.jar" ]; then unzip -q -o "$AARS/$name/classes.jar" -d "$dest"; fi
    for j in "$AARS/$name"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; fi; done
    if [ "$dest" != "$TEST_CLASSES" ] && [ -d "$AARS/$name/assets" ]; then cp -R "$AARS/$name/assets/." "$ASSETS/"; fi
    echo "$name"
  done
}
mapfile -t MAIN_AARS < <(unpack_list "$MAIN_LIST" "$CLASSES")
mapfile -t TEST_AARS < <(unpack_list "$TEST_LIST" "$TEST_CLASSES")
echo "android-prep: ${#MAIN_AARS[@]} main AARs, ${#TEST_AARS[@]} test AARs unpacked"
APP_ASSETS=$(dirname "$MANIFEST")/assets
if [ -d "$APP_ASSETS" ]; then cp -R "$APP_ASSETS/." "$ASSETS/"; fi   # app assets win

# BuildConfig as the Gradle plugin writes it (add buildConfigField lines here)
VC=$(sed -n 's/.*android:versionCode="\([0-9]*\)".*/\1/p' "$MANIFEST" | head -n 1)
VN=$(sed -n 's/.*android:versionName="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n 1)
mkdir -p "$GEN/${APP_PKG//.//}"
cat > "$GEN/${APP_PKG//.//}/BuildConfig.java" <<JAVA
package $APP_PKG;
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "$APP_PKG";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = ${VC:-1};
  public static final String VERSION_NAME = "${VN:-1.0}";
  public static final boolean STAGING = false;
  public static final boolean RELEASE = false;
}
JAVA

# -S order = precedence, first wins: app, then the AARs in Maven's order (dependents before their deps).
# androidx.* res/ is left out: it repeats android.support's (androidx.core = support-compat ...) and
# aapt 1 rejects the repeats ("Attribute ... already defined with incompatible format").
S_ARGS=(-S "$APP_RES"); PKGS=()
for name in "${MAIN_AARS[@]}"; do
  d=$AARS/$name
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  if [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
  case "$name" in androidx.*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
done
# R classes for every AAR package whose R the AAR classes use (their bytes contain "pkg/R$")
PATTERNS=$AARS/r-patterns.txt
printf '%s\n' "${PKGS[@]}" | sort -u | grep -v -x -F "$APP_PKG" | sed 's#\.#/#g; s#$#/R$#' > "$PATTERNS"
EXTRA=$(find "$CLASSES" "$RUNTIME_ONLY" -name '*.class' -print0 | xargs -0 cat | { grep -a -o -F -f "$PATTERNS" || true; } \
        | sort -u | sed 's#/R\$$##; s#/#.#g' | paste -s -d: -)
ASSET_ARGS=(); if [ -n "$(ls -A "$ASSETS")" ]; then ASSET_ARGS=(-A "$ASSETS"); fi

set -x
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK_RES" "${S_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" ${EXTRA:+--extra-packages "$EXTRA"} -F "$TARGET/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$TEST_CLASSES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-prep: done"
