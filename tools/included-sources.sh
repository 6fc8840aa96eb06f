#!/usr/bin/env bash
# Build step run by exec-maven-plugin in generate-sources: copies src/main/java to
# target/included-sources, the build's source root, without the files and folders that the pom's
# excluded.sources lists (relative to the app package; globs allowed).
set -euo pipefail
base=$1; out=$2/included-sources; pkg=jcp/gogogopromo/anime/renew
rm -rf "$out"; mkdir -p "$out"; cp -r "$base/src/main/java/." "$out/"
cd "$out/$pkg"
for f in ${3:-}; do rm -rf $f; done
