#!/usr/bin/env bash
# Brings the backend up, then builds the app and runs its tests under Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
bash backend/up.sh
mvn -B -ntp test
