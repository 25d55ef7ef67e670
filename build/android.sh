#!/usr/bin/env bash
# The Android steps Maven has no plugin for, run in generate-sources:
# AAR classes onto the class paths (the app's, or the tests' for androidx.test), the support-library
# AARs through the Jetifier, AAR res fixed for Debian's aapt v1, then aapt makes R.java, R.txt and
# target/resources.ap_ (read by Robolectric), and each library gets its R with the app's values.
set -euo pipefail
FRAMEWORK=$1
cd "$(dirname "$0")/.."
T=target
X=$T/aar
GEN=$T/generated-sources/r

if [[ ! -e $X/.done || -n $(find $T/aars -newer $X/.done -name '*.aar') ]]; then
    rm -rf $X && mkdir -p $X/jetified $T/classes $T/test-classes
    for aar in $T/aars/*.aar; do
        name=$(basename "$aar" .aar)
        case $name in
            io.github.scwang90.*|com.yalantis.*)
                java -cp "$T/jetifier/*" build/Jetify.java "$aar" "$X/jetified/$name.aar"
                aar=$X/jetified/$name.aar;;
        esac
        mkdir -p "$X/$name" && unzip -qo "$aar" -d "$X/$name"
        out=$T/classes
        [[ $name == androidx.test* ]] && out=$T/test-classes
        for jar in "$X/$name/classes.jar" "$X/$name"/libs/*.jar; do
            [[ -f $jar ]] && unzip -qo "$jar" -x 'META-INF/*' -d "$out"
        done
        if [[ -d $X/$name/res ]]; then
            # aapt v1 wants <item type="id">, and no format on android: attrs in declare-styleable.
            find "$X/$name/res" -path '*/values*/*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
                -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
        fi
    done
    touch $X/.done
fi

# aapt v1 rejects @id/x before its @+id/x: declare every id up front.
mkdir -p $T/res-ids/values
res=(src/main/res)
for d in $X/*/res; do [[ $X/$(basename "$(dirname "$d")") == $X/jetified ]] || res+=("$d"); done
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "${res[@]}" --include='*.xml' | sed -E 's#@\+?id/##' | sort -u |
        sed -E 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > $T/res-ids/values/ids.xml

rm -rf $GEN && mkdir -p $GEN
args=()
for d in "${res[@]}"; do args+=(-S "$d"); done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $T/res-ids "${args[@]}" \
    -I "$FRAMEWORK" -J $GEN --output-text-symbols $T -F $T/resources.ap_

# Each library's R: the names of its R.txt with the app's values.
app=$(sed -nE 's/.*package="([^"]+)".*/\1/p' src/main/AndroidManifest.xml | head -1)
declare -A done_pkg=([$app]=1)
for d in $X/*/; do
    [[ -s $d/R.txt && -f $d/AndroidManifest.xml ]] || continue
    pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [[ -n $pkg && -z ${done_pkg[$pkg]:-} ]] || continue
    done_pkg[$pkg]=1
    mkdir -p "$GEN/${pkg//.//}"
    awk -v pkg="$pkg" '
        FNR == NR { key = $2 " " $3; line[key] = $0; next }
        { key = $2 " " $3; if (key in line && !(key in seen)) { seen[key] = 1; type[$2] = type[$2] "\n" line[key] } }
        END {
            print "package " pkg ";\n\npublic final class R {"
            for (t in type) {
                print "    public static final class " t " {"
                n = split(substr(type[t], 2), rows, "\n")
                for (i = 1; i <= n; i++) {
                    split(rows[i], f, " ")
                    v = rows[i]; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
                    print "        public static " f[1] " " f[3] " = " v ";"
                }
                print "    }"
            }
            print "}"
        }' $T/R.txt "$d/R.txt" > "$GEN/${pkg//.//}/R.java"
done
