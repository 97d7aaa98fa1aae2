#!/usr/bin/env bash
# Starts the app in its host (Robolectric) with the replacement server; see README.md.
set -euo pipefail
cd "$(dirname "$0")/.."
mode=LEGACY
case "$(uname -m)" in x86_64|amd64) mode=NATIVE ;; esac
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=$mode -DtrimStackTrace=false
