#!/usr/bin/env bash
# Starts the app: the results server stand-in on 127.0.0.1, then MainActivity under Robolectric,
# printing each screen. Each argument is the label of a button to tap on the screen shown; "up"
# presses the up arrow.  Example: ./start.sh "Powerball past results" up "Lotto prizes"
set -e
cd "$(dirname "$0")"
port=${RESULTS_PORT:-8765}
java stubs/server/ResultsServer.java "$port" &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for i in $(seq 100); do (echo > "/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.2; done
args=$(printf '%s\n' "$@")
mvn -B -q test -Dtest=Start -Dstart.port="$port" -Dstart.args="$args" 2>&1 \
    | sed 's/\x1b\[[0-9;]*m//g' | grep -v -e '^\[Robolectric\]' || true
