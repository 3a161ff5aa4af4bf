#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
   target/test-classes), since Maven puts no AAR on a class path.
2. Copies each AAR's res/ into target/aar/, rewritten so that Debian's aapt v1 (API 29) links it.
3. Runs aapt once: R for com.day.walker, for each AAR package and for each project package that
   imports an R with no R.java in the tree; packaged resources in target/resources.ap_.
4. Copies src/main/java into target/src-main, less the files listed in kept-out.txt.
5. Writes com/android/tools/test_config.properties so Robolectric finds the manifest and resources.

Class files of an AAR built against the old support library (SmartRefreshLayout 2.0.5) are unpacked
with their android.support names rewritten to the AndroidX ones, as Jetifier does in a Gradle build.
"""
import os, re, shutil, subprocess, sys, zipfile
from xml.etree import ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Project packages whose R has no R.java in the tree.
PROJECT_R = ["com.jallenia.walke", "com.jallenia.ad", "com.jallenia.tools", "com.kwad.sdk",
             "com.qq.e", "com.allen.library", "com.ralterix.android.tools.common"]


def read_list(name):
    path = os.path.join(T, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, "aar", name)
    stamp = os.path.join(out, ".done")
    if os.path.exists(stamp):
        return out
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if (n.endswith(".class") and not n.startswith("META-INF/")) or n.endswith(".kotlin_module"):
                        data = z.read(n)
                        if n.endswith(".class") and b"android/support/" in data:
                            data = jetify(data)
                        target = os.path.join(classes_dir, n)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, "wb") as f:
                            f.write(data)
    if os.path.isdir(os.path.join(out, "res")):
        fix_res(os.path.join(out, "res"), os.path.join(out, "res-fixed"))
    open(stamp, "w").close()
    return out


# Support-library names and their AndroidX names, longest first (slash and dot forms are both rewritten).
SUPPORT_TO_ANDROIDX = [
    ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
    ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
    ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/annotation/", "androidx/annotation/"),
]


def jetify(data):
    """The class file with each constant-pool string's support-library names mapped to AndroidX."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], "big")
    pos, index = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length]
            for old, new in SUPPORT_TO_ANDROIDX:
                text = text.replace(old.encode(), new.encode())
                text = text.replace(old.replace("/", ".").encode(), new.replace("/", ".").encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out) + data[pos:]


def qualifier_too_new(folder):
    m = re.search(r"-v(\d+)(-|$)", folder)
    return m is not None and int(m.group(1)) >= 30


def fix_res(src, dst):
    """Rewrites an AAR's res/ for aapt v1 linking against API 29."""
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, f), encoding="utf-8").read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))

    def inline_macros(text):
        while "@macro/" in text:
            text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)].strip(), text)
        return text
    for folder in os.listdir(src):
        if qualifier_too_new(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            s = os.path.join(src, folder, f)
            d = os.path.join(dst, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(s, d)
                continue
            text = inline_macros(open(s, encoding="utf-8").read())
            if folder.startswith("values"):
                text = fix_values(text)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = extract_inline(text, dst, folder, f)
            open(d, "w", encoding="utf-8").write(text)


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>', "", text)
    # Framework attrs redeclared with a format, or with enum/flag children.
    text = re.sub(r'<attr format="[^"]*" name="android:([^"]+)"\s*/>', r'<attr name="android:\1"/>', text)
    text = re.sub(r'<attr name="android:([^"]+)" format="[^"]*"\s*/>', r'<attr name="android:\1"/>', text)
    text = re.sub(r'<attr (format="[^"]*" )?name="android:([^"]+)"( format="[^"]*")?>.*?</attr>',
                  r'<attr name="android:\2"/>', text, flags=re.S)
    # Attrs the API 29 framework does not know: declared locally, so the R field still exists.
    for attr in NEW_ATTRS:
        text = text.replace(f'<attr name="android:{attr}"/>', f'<attr name="android_{attr}" format="reference|float|color|integer|dimension|boolean|string"/>')
        text = re.sub(rf'\s*<item name="android:{attr}">[^<]*</item>', "", text)
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+)%</dimen>', r'<item name="\1" type="dimen" format="fraction">\2%</item>', text)
    return text


NEW_ATTRS = ["lStar", "fontVariationSettings", "ttcIndex", "enforceNavigationBarContrast",
             "enforceStatusBarContrast", "isAuxiliary", "lineBreakStyle", "lineBreakWordStyle",
             "windowLayoutInDisplayCutoutMode", "dialogCornerRadius", "windowSplashScreenBackground",
             "windowSplashScreenAnimatedIcon", "windowSplashScreenAnimationDuration",
             "windowSplashScreenIconBackgroundColor", "windowSplashScreenBrandingImage",
             "windowOptOutEdgeToEdgeEnforcement", "requireDeviceUnlock", "systemUserOnly",
             "splitTrack", "maxDate", "minDate", "lineHeight", "textFontWeight", "fallbackLineSpacing",
             "autofillHints", "importantForAutofill", "screenReaderFocusable", "accessibilityHeading",
             "accessibilityPaneTitle", "tooltipText", "keyboardNavigationCluster", "focusedByDefault",
             "queryAfterZeroResults", "allowClearUserDataOnFailedRestore"]


def extract_inline(text, dst, folder, name):
    """Moves each <aapt:attr> inline resource into its own file."""
    if "<aapt:attr" not in text:
        return text
    count = [0]

    def repl(m):
        count[0] += 1
        res = f"{name[:-4]}__inline{count[0]}"
        body = m.group(2).strip()
        sub = "drawable"
        if body.startswith("<objectAnimator") or body.startswith("<set") or body.startswith("<animator"):
            sub = "animator"
        elif body.startswith("<pathInterpolator"):
            sub = "interpolator"
        os.makedirs(os.path.join(dst, sub), exist_ok=True)
        if "xmlns:android" not in body.split(">")[0]:
            body = body.replace(" ", ' xmlns:android="http://schemas.android.com/apk/res/android" ', 1)
        open(os.path.join(dst, sub, res + ".xml"), "w", encoding="utf-8").write(body)
        return f'{m.group(1)}="@{sub}/{res}"'

    # Put each inline value back as an attribute of the parent element.
    pattern = re.compile(r'<aapt:attr name="([^"]+)">(.*?)</aapt:attr>', re.S)
    while True:
        m = pattern.search(text)
        if not m:
            break
        attr_value = repl(m)
        start = text.rfind("<", 0, text.rfind(">", 0, m.start()))
        close = text.find(">", start)
        if text[close - 1] == "/":
            close -= 1
        text = text[:close] + " " + attr_value + text[close:m.start()] + text[m.end():]
    return text


def aar_package(dirpath):
    manifest = os.path.join(dirpath, "AndroidManifest.xml")
    return ET.parse(manifest).getroot().get("package")


def pom_deps(aar):
    pom = aar[:-4] + ".pom"
    if not os.path.exists(pom):
        return []
    return re.findall(r"<artifactId>([^<]+)</artifactId>", open(pom, encoding="utf-8").read())[1:]


def order_dependents_first(aars):
    """Topological order by the POMs, so an AAR's res/ comes before those it depends on."""
    by_artifact = {os.path.basename(os.path.dirname(os.path.dirname(a))): a for a in aars}
    done, out = set(), []

    def visit(a):
        if a in done:
            return
        done.add(a)
        for d in pom_deps(a):
            if d in by_artifact:
                visit(by_artifact[d])
        out.append(a)
    for a in aars:
        visit(a)
    return list(reversed(out))


def run_aapt(main_aars):
    res_dirs, packages = [], []
    for aar in order_dependents_first(main_aars):
        d = os.path.join(T, "aar", os.path.basename(aar)[:-4])
        if os.path.isdir(os.path.join(d, "res-fixed")):
            res_dirs.append(os.path.join(d, "res-fixed"))
        rtxt = os.path.join(d, "R.txt")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(aar_package(d))
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK, "-J", gen,
           "-F", os.path.join(T, "resources.ap_"), "-S", os.path.join(ROOT, "src/main/res")]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    for r in res_dirs:
        cmd += ["-S", r]
    cmd += ["--extra-packages", ":".join(sorted(set(packages)) + PROJECT_R)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt failed")


def sync_sources():
    src = os.path.join(ROOT, "src/main/java")
    dst = os.path.join(T, "src-main")
    kept_out = set()
    for line in open(os.path.join(ROOT, "kept-out.txt"), encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            kept_out.add(line)
    wanted = set()
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if rel in kept_out or ("src/main/java/" + rel) in kept_out:
                continue
            wanted.add(rel)
            s, d = os.path.join(src, rel), os.path.join(dst, rel)
            if not os.path.exists(d) or os.path.getmtime(d) < os.path.getmtime(s):
                os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copy2(s, d)
    for dirpath, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(dirpath, f))


def write_test_config():
    d = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={ROOT}/src/main/AndroidManifest.xml\n")
        f.write(f"android_merged_resources={ROOT}/src/main/res\n")
        f.write(f"android_merged_assets={ROOT}/src/main/assets\n")
        f.write(f"android_resource_apk={T}/resources.ap_\n")
        f.write("android_custom_package=com.day.walker\n")


def main():
    main_aars = read_list("aars-main.txt")
    test_aars = [a for a in read_list("aars-test.txt") if a not in main_aars]
    for aar in main_aars:
        unpack(aar, os.path.join(T, "classes"))
    for aar in test_aars:
        unpack(aar, os.path.join(T, "test-classes"))
    run_aapt(main_aars)
    sync_sources()
    write_test_config()


main()
