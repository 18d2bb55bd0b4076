#!/bin/bash
# Runs in Maven's initialize phase (after dependency:copy-dependencies put AARs in target/aar/{main,test}).
#  1. unzip each AAR; its classes.jar and libs/*.jar go into target/classes (test AARs: target/test-classes)
#  2. make each AAR's res/ digestible for Debian aapt v1 (scripts/fixres.py), drop -v30+ folders
#  3. aapt package: app res first, then libraries; R.java for the app, resources.ap_ for Robolectric
#  4. lean R classes for each library package (scripts/genr.py), all R compiled into target/classes
#  5. test_config.properties for Robolectric
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
T="$BASE/target"
FW=/usr/share/android-framework-res/framework-res.apk
SRC_MANIFEST="$BASE/src/main/AndroidManifest.xml"
MANIFEST="$T/AndroidManifest.xml"        # prepared copy: package added, API>29 android:* attributes dropped
APP_PACKAGE="${1:?usage: android-res.sh APP_PACKAGE [EXTRA_PACKAGES]}"
EXTRA="${2:-}"      # project packages that read an R of their own (colon separated)
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$T/aar-x" "$T/aar-res" "$T/generated-sources/r" "$T/r-classes"
mkdir -p "$T/aar-x" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
aapt dump resources "$FW" | grep -oE 'spec resource 0x[0-9a-f]+ android:attr/[A-Za-z0-9_]+' | sed 's|.*android:attr/||' | sort -u > "$T/framework-attrs.txt"
python3 "$BASE/scripts/prep-manifest.py" "$SRC_MANIFEST" "$MANIFEST" "$APP_PACKAGE" "$T/framework-attrs.txt"
for scope in main test; do
  dest="$T/classes"   # test-only AARs too: kotlinc misses nested classes in its own output dir (test-classes)
  for f in "$T"/aar/$scope/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); x="$T/aar-x/$n"
    # copy-dependencies' excludeScope does not make the test set test-only: skip what main already has
    [ $scope = test ] && [ -e "$T/aar/main/$n.aar" ] && continue
    mkdir -p "$x"; unzip -q -o "$f" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
    done
    echo "$scope $n" >> "$T/aar-x/.list"
  done
done
# resource overlay order: app first, then libraries (dependents before their dependencies)
PRIO="material appcompat appcompat-resources core-splashscreen constraintlayout"
ordered=()
for p in $PRIO; do for d in "$T"/aar-x/$p-[0-9]*; do [ -d "$d" ] && ordered+=("$(basename "$d")"); done; done
for d in "$T"/aar-x/*/; do n=$(basename "$d"); [[ " ${ordered[*]} " == *" $n "* ]] || ordered+=("$n"); done
SARGS=(); [ -d "$BASE/src/main/res" ] && SARGS=(-S "$BASE/src/main/res")
RARGS=()
for n in "${ordered[@]}"; do
  x="$T/aar-x/$n"
  grep -q "^test $n\$" "$T/aar-x/.list" && continue
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    python3 "$BASE/scripts/fixres.py" "$x/res" "$T/aar-res/$n"
    SARGS+=(-S "$T/aar-res/$n")
  fi
  if [ -s "$x/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    RARGS+=("$pkg=$x/R.txt")
  fi
done
AARGS=(); [ -d "$BASE/src/main/assets" ] && AARGS=(-A "$BASE/src/main/assets")
[ -n "$EXTRA" ] && AARGS+=(--extra-packages "$EXTRA")
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${SARGS[@]}" "${AARGS[@]}" -I "$FW" \
  -J "$T/generated-sources/r" --output-text-symbols "$T/generated-sources/r" -F "$T/resources.ap_"
python3 "$BASE/scripts/genr.py" "$T/generated-sources/r/R.txt" "$T/generated-sources/r" "${RARGS[@]}"
javac -nowarn -encoding UTF-8 -d "$T/classes" $(find "$T/generated-sources/r" -name R.java)
PKG="$APP_PACKAGE"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-res: ${#SARGS[@]} -S args, $(( ${#RARGS[@]} )) library R classes, package $PKG"
