#!/bin/sh
# Builds target/no_offhand_wand.jar against the jars under $1, the libraries folder of a Forge 1.20.1 installation.
set -e
[ -d "$1" ] || { echo "usage: sh build.sh <forge-1.20.1>/libraries" >&2; exit 2; }
cp=$(find "$1" -name '*.jar' | tr '\n' ':')
rm -rf target && mkdir -p target/classes
javac --release 17 -nowarn -cp "$cp" -d target/classes $(find src/main/java -name '*.java')
cp -r src/main/resources/. target/classes/
jar cf target/no_offhand_wand.jar -C target/classes .
