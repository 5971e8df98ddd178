#!/usr/bin/env bash
# Starts the app under Robolectric against the stub backend (README, "Start").
# Usage: bash start.sh [activity class] [key=value,bundle/key=value,... extras] [data URI]
# Sign in first as a stub user with HOST_USER=email:password.
set -euo pipefail
cd "$(dirname "$0")"
args=(-Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false)
[ $# -ge 1 ] && [ -n "$1" ] && args+=("-Dhost.activity=$1")
[ $# -ge 2 ] && [ -n "$2" ] && args+=("-Dhost.extras=$2")
[ $# -ge 3 ] && [ -n "$3" ] && args+=("-Dhost.data=$3")
[ -n "${HOST_USER:-}" ] && args+=("-Dhost.user=$HOST_USER")
mvn -B -q test "${args[@]}"
