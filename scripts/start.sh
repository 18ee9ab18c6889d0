#!/usr/bin/env bash
# Starts the app as a user would: the backend comes up with the seed data file (first argument,
# backend/seed.json by default), the YouTube stand-in serves its data file (second argument,
# stubs/youtube/data.json by default), and the app runs under Robolectric, showing each tab.
set -euo pipefail
cd "$(dirname "$0")/.."
seed=$(realpath "${1:-backend/seed.json}")
youtube=$(realpath "${2:-stubs/youtube/data.json}")
bash scripts/install.sh
bash backend/up.sh "$seed"
mvn -B -ntp -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dyoutube.data="$youtube" 2>&1 \
  | grep -v -e '^\[Robolectric\] WARN' -e '^Invalid ID'
ls target/tab-*.png
