#!/usr/bin/env bash
# Builds the app and runs its tests under Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test
