#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). Unpacks the AARs that maven-dependency-plugin
# copied to target/aars: their classes (and libs/*.jar) go to target/classes, the test ones to
# target/test-classes. Then Debian's aapt makes R for the app and for every library package, and
# target/resources.ap_ with the resources and assets that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
target=target
framework=/usr/share/android-framework-res/framework-res.apk
res_dirs=()
packages=()

unpack() { # <folder of AARs> <classes folder>
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -f "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$target/aar/$name
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            unzip -qo "$aar" -d "$dir"
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
            done
        fi
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        # androidx resources repeat support-compat's attrs in formats aapt refuses to merge.
        case "$name" in
            androidx.*) ;;
            *) [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res") ;;
        esac
    done
}

unpack "$target/aars/test" "$target/test-classes"
res_dirs=()
packages=()
unpack "$target/aars/main" "$target/classes"

mkdir -p "$target/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res_dirs[@]}" -A src/main/assets \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$extra"
