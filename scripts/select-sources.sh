#!/bin/bash
# Lays out the sources that the build compiles in target/src: src/main/java without the committed R.java
# files (aapt makes R, see README).
# The committed Room *_Impl.java files wait in target/room-committed until kapt has run (javac inside kapt
# stops on a generated class that a source file already declares); kapt-dedupe.sh puts them into target/src.
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
OUT="$BASE/target/src"
rm -rf "$OUT" "$BASE/target/room-committed"; mkdir -p "$OUT" "$BASE/target/room-committed"
cd "$BASE/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) ! -name R.java ! -name '*_Impl.java' -print0 | xargs -0 -r cp --parents -t "$OUT"
find . -type f -name '*_Impl.java' -print0 | xargs -0 -r cp --parents -t "$BASE/target/room-committed"
