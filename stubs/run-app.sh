#!/bin/sh
# Starts the stand-in server on 127.0.0.1:8089, then the app in Robolectric (stubhost.AppHost, the
# stand-in for the device), and stops the server when the app run ends.
# "stubs/run-app.sh server" starts only the server, in the foreground.
set -e
cd "$(dirname "$0")/.."
mvn -q test-compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test
CP="target/test-classes:target/classes:$(cat target/cp.txt):target/aar/monitor/classes.jar"
if [ "$1" = "server" ]; then
	exec java -cp "$CP" stubserver.StandInServer 8089
fi
java -cp "$CP" stubserver.StandInServer 8089 &
SERVER=$!
trap 'kill $SERVER' EXIT
sleep 1
java -Drobolectric.usePreinstrumentedJars=false -cp "$CP" stubhost.AppHost
