#!/usr/bin/env bash
# Starts the app in Robolectric, its host, against the backend stand-in: starts the stand-in
# (unless something already listens on 127.0.0.1:8080), builds, runs the launcher, then stops the
# stand-in it started. The launcher prints the texts on the screen and writes target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
listening() { (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null; }
if ! listening; then
  java stubs/backend/Backend.java &
  backend=$!
  trap 'kill $backend' EXIT
  for _ in $(seq 60); do listening && break; sleep 0.5; done
fi
mvn -B -q test-compile exec:exec@start
