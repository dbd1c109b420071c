#!/usr/bin/env bash
# Starts the app under Robolectric from its launcher activity, writes the screen to
# target/screen.png (or the path given) and prints its view tree.
set -euo pipefail
cd "$(dirname "$0")/.."
png=$(realpath -m "${1:-target/screen.png}")
mvn -B -q -Dstyle.color=never test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.png="$png" -Dsurefire.useFile=false | grep -v '^\[Robolectric\] WARN' || true
