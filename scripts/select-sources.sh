#!/bin/bash
# Lays out the sources that the build compiles in target/src: src/main/java without the committed R.java
# files (aapt makes R, see README). With arguments, only those paths (relative to src/main/java) are taken.
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
OUT="$BASE/target/src"
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
paths=("$@"); [ ${#paths[@]} -eq 0 ] && paths=(.)
find "${paths[@]}" -type f \( -name '*.kt' -o -name '*.java' \) ! -name R.java -print0 | xargs -0 -r cp --parents -t "$OUT"
