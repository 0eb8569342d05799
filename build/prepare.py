#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by pom.xml at generate-sources).

1. Unpack each AAR that maven-dependency-plugin copied to target/aars/{main,test}: classes.jar and
   libs/*.jar into target/classes (test: target/test-classes); res/ into target/aar-res, rewritten so that
   Debian's aapt (v1, API 29 framework) can read it.
2. aapt: one resource table for the app and its libraries (target/resources.ap_) and the R classes of the
   app and of each library package whose bytecode reads its R.
3. The source tree that kotlinc and javac compile (target/build-src): src/main/java and stubs/ less the
   files listed in build/not-compiled.txt, plus the generated R classes.
4. com/android/tools/test_config.properties, which tells Robolectric where the manifest and resources are.
"""
import io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.daldafen.emo"
R_REF = re.compile(rb"([a-z][A-Za-z0-9_]*(?:/[A-Za-z0-9_]+)+)/R\$[a-z]+")


def ensure_tools():
    if shutil.which("aapt") and os.path.exists(FRAMEWORK) and shutil.which("unzip"):
        return
    sudo = [] if os.geteuid() == 0 else ["sudo"]
    subprocess.run(sudo + ["apt-get", "update", "-qq"], check=True)
    subprocess.run(sudo + ["apt-get", "install", "-y", "-qq", "aapt", "android-framework-res", "unzip"], check=True)


def fix_values(text):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        body = re.sub(r"<attr\s[^>]*name=\"android:[^\"]+\"[^>]*>",
                      lambda a: re.sub(r"\s+format=\"[^\"]*\"", "", a.group(0)), m.group(0))
        return body.replace('name="android:lStar"', 'name="android_lStar"')
    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    return text


def unpack(aar_dir, classes_dir, res_root, res_dirs, packages, refs):
    if not os.path.isdir(aar_dir):
        return
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        base = name[:-4]
        stamp = os.path.join(T, "aar-stamps", base)
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            manifest = aar.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r"package=\"([^\"]+)\"", manifest).group(1)
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in aar.namelist())
            res_out = os.path.join(res_root, base)
            if has_res:
                res_dirs.append(res_out)
                packages[package] = base
            if not os.path.exists(stamp):
                for entry in aar.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                            found = set()
                            for member in jar.namelist():
                                if member.endswith(".class"):
                                    for m in R_REF.finditer(jar.read(member)):
                                        found.add(m.group(1).decode().replace("/", "."))
                            jar.extractall(classes_dir, [m for m in jar.namelist() if not m.startswith("META-INF/") or m.endswith(".kotlin_module")])
                        refs_file = stamp + ".refs"
                        os.makedirs(os.path.dirname(refs_file), exist_ok=True)
                        with open(refs_file, "a") as f:
                            f.write("".join(p + "\n" for p in sorted(found)))
                if has_res:
                    shutil.rmtree(res_out, ignore_errors=True)
                    extract_res(aar, res_out)
                os.makedirs(os.path.dirname(stamp), exist_ok=True)
                open(stamp, "w").close()
        if os.path.exists(stamp + ".refs"):
            refs.update(l.strip() for l in open(stamp + ".refs") if l.strip())


def extract_res(aar, out):
    macros, files = {}, []
    for entry in aar.namelist():
        if not entry.startswith("res/") or entry.endswith("/"):
            continue
        folder = entry.split("/")[1]
        v = re.search(r"-v(\d+)(?:-|$)", folder)
        if v and int(v.group(1)) >= 30:
            continue
        data = aar.read(entry)
        if entry.endswith(".xml"):
            text = data.decode("utf-8")
            for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", text, re.S):
                macros[m.group(1)] = m.group(2).strip()
            files.append((entry, folder, text))
        else:
            dest = os.path.join(out, entry[4:])
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as f:
                f.write(data)
    for entry, folder, text in files:
        text = re.sub(r"\s*<macro\s+name=\"[^\"]+\"\s*>.*?</macro>", "", text, flags=re.S)
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if folder.startswith("values"):
            text = fix_values(text)
        else:
            text = text.replace('"@id/', '"@+id/')
        dest = os.path.join(out, entry[4:])
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        with open(dest, "w", encoding="utf-8") as f:
            f.write(text)


def aapt(res_dirs, packages, refs):
    gen = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = sorted(p for p in packages if p in refs and p != APP_PACKAGE)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--no-crunch",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(ROOT, "src/main/res")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["--extra-packages", ":".join(extra), "-J", gen, "-F", os.path.join(T, "resources.ap_")]
    assets = os.path.join(ROOT, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)
    return gen


def source_tree(gen):
    out = os.path.join(T, "build-src")
    shutil.rmtree(out, ignore_errors=True)
    listed = os.path.join(ROOT, "build", "not-compiled.txt")
    skip = set()
    if os.path.exists(listed):
        skip = {l.strip() for l in open(listed, encoding="utf-8") if l.strip() and not l.startswith("#")}
    for top in ("src/main/java", "stubs"):
        top_dir = os.path.join(ROOT, top)
        for dirpath, _, names in os.walk(top_dir):
            for name in names:
                if not name.endswith((".java", ".kt")):
                    continue
                path = os.path.join(dirpath, name)
                rel = os.path.relpath(path, ROOT)
                if rel in skip:
                    continue
                dest = os.path.join(out, top.replace("/", "_"), os.path.relpath(path, top_dir))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(path, dest)
    shutil.copytree(gen, os.path.join(out, "r"))
    # javac's incremental check does not see changed Kotlin classes or R ids: always compile all
    shutil.rmtree(os.path.join(T, "maven-status", "maven-compiler-plugin", "compile"), ignore_errors=True)


def test_config():
    props = os.path.join(T, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_merged_resources=%s\n" % os.path.join(ROOT, "src/main/res"))
        f.write("android_merged_assets=%s\n" % os.path.join(ROOT, "src/main/assets"))
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    ensure_tools()
    res_dirs, packages, refs = [], {}, set()
    unpack(os.path.join(T, "aars", "main"), os.path.join(T, "classes"), os.path.join(T, "aar-res"), res_dirs, packages, refs)
    unpack(os.path.join(T, "aars", "test"), os.path.join(T, "test-classes"), os.path.join(T, "aar-res-test"), [], {}, set())
    # the app attr that stands in styleables for android:lStar (API 31)
    extra = os.path.join(T, "aar-res-extra")
    os.makedirs(os.path.join(extra, "values"), exist_ok=True)
    with open(os.path.join(extra, "values", "attrs.xml"), "w") as f:
        f.write('<resources><attr name="android_lStar" format="float"/></resources>\n')
    gen = aapt(res_dirs + [extra], packages, refs)
    source_tree(gen)
    test_config()


if __name__ == "__main__":
    main()
