#!/bin/bash
# kapt (room-compiler) writes every DAO impl and the database impl; the committed ones in target/src are
# built as they are, so kapt's copies of those are removed before kotlinc and javac run.
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
GEN="$BASE/target/generated-sources/kapt/compile"
# the committed *_Impl.java files were kept out of kapt's sources (select-sources.sh); they join target/src now
[ -d "$BASE/target/room-committed" ] && cp -a "$BASE/target/room-committed/." "$BASE/target/src/"
[ -d "$GEN" ] || exit 0
cd "$GEN"
find . -name '*.java' | while read -r f; do [ -f "$BASE/target/src/$f" ] && rm -f "$f"; done || true
