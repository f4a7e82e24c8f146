#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Stages the sources that are built: src/main/java and stubs/sdk.
2. Unpacks each AAR (target/aars, target/aars-test): its classes into target/classes (test-only
   ones into target/test-classes), its resources into a copy that Debian's aapt (v1) can read.
3. Compiles src/main/res with the libraries' resources by aapt into the app's R, a resource apk,
   and each library's R with only its own symbols (the app table's values).
4. Writes com/android/tools/test_config.properties, where Robolectric finds the result.
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(root, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29


def stage_sources():
    staged = os.path.join(target, "staged", "java")
    shutil.rmtree(staged, ignore_errors=True)
    for base in (os.path.join(root, "src", "main", "java"), os.path.join(root, "stubs", "sdk")):
        for d, _, files in os.walk(base):
            for f in files:
                src = os.path.join(d, f)
                rel = os.path.relpath(src, base)
                dst = os.path.join(staged, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(src, dst)


def unzip_classes(jar_bytes_path, into):
    with zipfile.ZipFile(jar_bytes_path) as z:
        for n in z.namelist():
            # A Kotlin library's .kotlin_module lists its top-level functions (e.g. View.isVisible).
            if n.endswith("/") or n == "module-info.class" or (
                    n.startswith("META-INF/") and not n.endswith(".kotlin_module")):
                continue
            if n.endswith("/module-info.class"):
                continue
            p = os.path.join(into, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, "wb") as f:
                f.write(z.read(n))


def unpack(aar, out, classes_dir):
    name = os.path.basename(aar)[:-4]
    dst = os.path.join(target, "aar", name)
    stamp = os.path.join(dst, ".done")
    if not os.path.exists(stamp):
        shutil.rmtree(dst, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dst)
        fix_res(os.path.join(dst, "res"))
        open(stamp, "w").close()
    jars = [os.path.join(dst, "classes.jar")]
    if os.path.isdir(os.path.join(dst, "libs")):
        jars += [os.path.join(dst, "libs", j) for j in sorted(os.listdir(os.path.join(dst, "libs")))
                 if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            unzip_classes(jar, classes_dir)
    out.append(dst)


def fix_res(res):
    """Rewrites what aapt v1 refuses in current AAR resources."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            text = open(p, encoding="utf-8").read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            p = os.path.join(res, d, f)
            if not f.endswith(".xml"):
                continue
            text = open(p, encoding="utf-8").read()
            new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
            for k, v in macros.items():
                new = new.replace("@macro/" + k, v)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                         r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
            new = new.replace('"@id/', '"@+id/')
            new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", new)
            new = re.sub(r'\s*android:lStar="[^"]*"', "", new)
            new = re.sub(r'<attr name="android:lStar"\s*/>', "", new)
            if "<declare-styleable" in new:
                def dedupe(m):
                    seen = set()
                    def one(a):
                        key = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                        if key in seen:
                            return ""
                        seen.add(key)
                        if key.startswith("android:"):
                            return '<attr name="%s"/>' % key
                        return a.group(0)
                    return re.sub(r'<attr\b[^>]*?/>', one, m.group(0))
                new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, new, flags=re.S)
            if new != text:
                open(p, "w", encoding="utf-8").write(new)


def read_rtxt(path):
    rows = []
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            rows.append(parts)
    return rows


def write_r(package, rows, values, out_dir, final):
    by_type = {}
    for kind, typ, name, _ in rows:
        key = (kind, typ, name)
        if key not in values and "_android_" in name:
            # An index of a framework attr that API 29 lacks (android:lStar): the library's own
            # attr of the same name stands in for it.
            key = (kind, typ, name.replace("_android_", "_"))
        if key in values:
            by_type.setdefault(typ, []).append((kind, name, values[key]))
    d = os.path.join(out_dir, *package.split("."))
    os.makedirs(d, exist_ok=True)
    mod = "public static final" if final else "public static"
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write("package %s;\n\npublic final class R {\n" % package)
        for typ in sorted(by_type):
            f.write("  public static final class %s {\n" % typ)
            for kind, name, value in by_type[typ]:
                f.write("    %s %s %s = %s;\n" % (mod, kind, name, value.strip()))
            f.write("  }\n")
        f.write("}\n")


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def main():
    stage_sources()
    libs = []
    classes = os.path.join(target, "classes")
    main_aars = set()
    if os.path.isdir(os.path.join(target, "aars")):
        for a in sorted(os.listdir(os.path.join(target, "aars"))):
            main_aars.add(a)
            unpack(os.path.join(target, "aars", a), libs, classes)
    test_libs = []
    if os.path.isdir(os.path.join(target, "aars-test")):
        for a in sorted(os.listdir(os.path.join(target, "aars-test"))):
            if a not in main_aars:
                unpack(os.path.join(target, "aars-test", a), test_libs, os.path.join(target, "test-classes"))

    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    res_dirs = [os.path.join(root, "src", "main", "res")] + [
        os.path.join(l, "res") for l in libs if os.path.isdir(os.path.join(l, "res"))]
    assets = os.path.join(root, "src", "main", "assets")
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    rdir = os.path.join(target, "r")
    os.makedirs(gen, exist_ok=True)
    os.makedirs(rdir, exist_ok=True)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", rdir, "-F", apk]
    for r in res_dirs:
        if os.path.isdir(r):
            cmd += ["-S", r]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)

    values = {}
    for kind, typ, name, value in read_rtxt(os.path.join(rdir, "R.txt")):
        values[(kind, typ, name)] = value
    app_package = manifest_package(manifest)
    for lib in libs:
        rtxt = os.path.join(lib, "R.txt")
        pkg = manifest_package(os.path.join(lib, "AndroidManifest.xml"))
        if pkg and pkg != app_package and os.path.exists(rtxt) and os.path.getsize(rtxt):
            write_r(pkg, read_rtxt(rtxt), values, gen, False)
    # Extra packages of the project's own code (build/r-packages.txt): an R with every symbol.
    extra = os.path.join(root, "build", "r-packages.txt")
    if os.path.exists(extra):
        rows = read_rtxt(os.path.join(rdir, "R.txt"))
        for pkg in (l.strip() for l in open(extra) if l.strip()):
            write_r(pkg, rows, values, gen, True)

    cfg = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_resources=%s\n" % os.path.join(root, "src", "main", "res"))
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % app_package)


if __name__ == "__main__":
    main()
