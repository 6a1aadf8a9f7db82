#!/usr/bin/env bash
# Starts the app in its host (Robolectric) as a phone would, with the consulate server stand-in on
# localhost; reads commands from standard input (see README.md). Optional argument: a news file.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -ntp -q test-compile dependency:build-classpath -Dmdep.outputFile=target/host-classpath.txt \
  -Dmdep.includeScope=test -Dmdep.excludeTypes=aar </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stderr \
  -cp "target/test-classes:target/classes:$(cat target/host-classpath.txt)" host.Phone "${1:-stubs/server/news.json}"
