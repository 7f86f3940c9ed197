#!/usr/bin/env python3
"""The Android build steps that Maven has no plugin for here (run by exec-maven-plugin).

1. Unpacks the AARs that maven-dependency-plugin copied: their classes go to target/classes (test-only
   AARs to target/test-classes), their resources are fixed for aapt 1.
2. Merges the AAR manifests into the app's.
3. Links the resources with Debian's aapt into one resource APK and R sources for the app and each
   library package; the ids that src/main/java/androidx/cardview/R.java names are kept.
4. Writes the test_config.properties that Robolectric reads.

Usage: android_build.py <project dir> <target dir>
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ANDROID = "http://schemas.android.com/apk/res/android"
TOOLS = "http://schemas.android.com/tools"
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.fenvarix.bodymetrx"
# Its R class is checked in (src/main/java/androidx/cardview/R.java); aapt must not write another.
CHECKED_IN_R = {"androidx.cardview"}

ET.register_namespace("android", ANDROID)
ET.register_namespace("tools", TOOLS)


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith("/") or name.endswith("module-info.class"):
                continue
            if name.startswith("META-INF/") and not name.endswith(".kotlin_module"):
                continue
            z.extract(name, dest)


def unpack_aars(target):
    main_dir = os.path.join(target, "aars", "main")
    all_dir = os.path.join(target, "aars", "all")
    main = sorted(os.listdir(main_dir))
    tests = sorted(a for a in os.listdir(all_dir) if a not in main)
    unpacked = []
    for aars, source, classes in ((main, main_dir, "classes"), (tests, all_dir, "test-classes")):
        for aar in aars:
            dest = os.path.join(target, "aar", aar[:-4])
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(source, aar)) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    extract_jar(jar, os.path.join(target, classes))
            if classes == "classes":
                unpacked.append(dest)
    return unpacked


def fix_aar_res(res):
    """aapt2 writes a few forms that aapt 1 refuses."""
    for folder in os.listdir(res):
        if not folder.startswith("values"):
            continue
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            text = open(path, encoding="utf-8").read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', fixed)
            fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', fixed)
            fixed = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', fixed)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)


def referenced_ids(res_dirs):
    """Ids that layouts name with @id/ before anything declares them (material 1.4 does this)."""
    ids = set()
    for res in res_dirs:
        for folder in os.listdir(res):
            if folder.startswith("values"):
                continue
            for name in os.listdir(os.path.join(res, folder)):
                if name.endswith(".xml"):
                    text = open(os.path.join(res, folder, name), encoding="utf-8").read()
                    ids.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', text))
    return ids


def merge_manifests(app_manifest, aar_dirs, out):
    tree = ET.parse(app_manifest)
    manifest = tree.getroot()
    application = manifest.find("application")
    name_attr = "{%s}name" % ANDROID
    permissions = {p.get(name_attr) for p in manifest.findall("uses-permission")}
    components = {c.get(name_attr): c for c in application}
    perm_index = len(manifest.findall("uses-permission")) + 1

    def clean(element, package):
        for e in element.iter():
            for key in list(e.attrib):
                if key.startswith("{%s}" % TOOLS):
                    del e.attrib[key]
                else:
                    value = e.attrib[key].replace("${applicationId}", APP_PACKAGE)
                    if key == name_attr and value.startswith(".") and e.tag != "meta-data":
                        value = package + value
                    e.attrib[key] = value
        return element

    for aar in aar_dirs:
        path = os.path.join(aar, "AndroidManifest.xml")
        if not os.path.exists(path):
            continue
        lib = ET.parse(path).getroot()
        package = lib.get("package")
        for perm in lib.findall("uses-permission"):
            name = perm.get(name_attr).replace("${applicationId}", APP_PACKAGE)
            if name not in permissions:
                permissions.add(name)
                manifest.insert(perm_index, clean(perm, package))
                perm_index += 1
        lib_app = lib.find("application")
        if lib_app is None:
            continue
        for component in lib_app:
            if component.get("{%s}node" % TOOLS) == "remove":
                continue
            component = clean(component, package)
            name = component.get(name_attr)
            if name in components:
                existing = components[name]
                known = {c.get(name_attr) for c in existing if c.get(name_attr)}
                for child in component:
                    if child.get(name_attr) not in known:
                        existing.append(child)
            else:
                application.append(component)
                components[name] = component
    tree.write(out, encoding="utf-8", xml_declaration=True)


def aapt(args):
    result = subprocess.run(["aapt", "package"] + args, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")


def read_r_txt(path):
    """(type, name) -> id for every non-styleable entry of an R.txt."""
    entries = {}
    for line in open(path):
        parts = line.split()
        if len(parts) == 4 and parts[0] == "int" and parts[1] != "styleable":
            entries[(parts[1], parts[2])] = int(parts[3], 16)
    return entries


def checked_in_ids(project):
    """(type, name) -> id of the plain int fields in the checked-in cardview R.java."""
    text = open(os.path.join(project, "src/main/java/androidx/cardview/R.java")).read()
    ids = {}
    for block in re.finditer(r"static final class (\w+) \{(.*?)\n\t\}", text, re.S):
        if block.group(1) == "styleable":
            continue
        for name, value in re.findall(r"int (\w+) = (\d+);", block.group(2)):
            ids[(block.group(1), name)] = int(value)
    return ids


def public_xml(entries, pinned, path):
    """Pins the checked-in ids, and gives every other type a free type id above 0x01 (aapt 1 wants
    the first type in public.xml to be attr unless 0x01 is left empty)."""
    pinned_types = {t: (i >> 16) & 0xFF for (t, _), i in pinned.items()}
    free = (n for n in range(2, 0x80) if n not in pinned_types.values())
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for (kind, name), value in sorted(pinned.items()):
        if kind == "style":
            name = name.replace("_", ".")
        lines.append('  <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, value))
    for kind in sorted({t for t, _ in entries} - set(pinned_types)):
        name = sorted(n for t, n in entries if t == kind)[0]
        lines.append('  <public type="%s" name="%s" id="0x7f%02x0000"/>' % (kind, name, next(free)))
    lines.append("</resources>")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def link_resources(project, target, aar_dirs):
    gen = os.path.join(target, "android-gen")
    shutil.rmtree(gen, ignore_errors=True)
    aar_res = []
    packages = []
    for aar in aar_dirs:
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_aar_res(res)
            aar_res.append(res)
        r_txt = os.path.join(aar, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            package = ET.parse(os.path.join(aar, "AndroidManifest.xml")).getroot().get("package")
            if package not in CHECKED_IN_R and package not in packages:
                packages.append(package)

    app_res = os.path.join(project, "src", "main", "res")
    ids_dir = os.path.join(gen, "ids")
    os.makedirs(os.path.join(ids_dir, "values"))
    with open(os.path.join(ids_dir, "values", "ids.xml"), "w") as f:
        f.write("<resources>\n")
        for name in sorted(referenced_ids(aar_res + [app_res])):
            f.write('  <item type="id" name="%s"/>\n' % name)
        f.write("</resources>\n")

    manifest = os.path.join(target, "AndroidManifest.xml")
    merge_manifests(os.path.join(project, "src", "main", "AndroidManifest.xml"), aar_dirs, manifest)

    public_dir = os.path.join(gen, "public")
    res_args = ["-S", app_res, "-S", public_dir, "-S", ids_dir]
    for res in aar_res:
        res_args += ["-S", res]
    common = ["-f", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
              "-I", FRAMEWORK_RES] + res_args

    # First pass: which entries exist, for public.xml.
    first = os.path.join(gen, "first")
    os.makedirs(os.path.join(public_dir, "values"))
    os.makedirs(first)
    aapt(common + ["-J", first, "--output-text-symbols", first])
    pinned = checked_in_ids(project)
    public_xml(read_r_txt(os.path.join(first, "R.txt")), pinned,
               os.path.join(public_dir, "values", "public.xml"))

    r_src = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_src, ignore_errors=True)
    os.makedirs(r_src)
    apk = os.path.join(target, "resources.ap_")
    aapt(common + ["-m", "-J", r_src, "-F", apk, "--output-text-symbols", target,
                   "--extra-packages", ":".join(packages)])
    linked = read_r_txt(os.path.join(target, "R.txt"))
    wrong = [k for k, v in pinned.items() if linked.get(k) != v]
    if wrong:
        sys.exit("aapt did not keep the checked-in ids of %s" % wrong)
    return apk, manifest


def write_test_config(target, apk, manifest):
    folder = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    project, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
    aar_dirs = unpack_aars(target)
    apk, manifest = link_resources(project, target, aar_dirs)
    write_test_config(target, apk, manifest)


if __name__ == "__main__":
    main()
