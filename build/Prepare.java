// Build step run by exec-maven-plugin at generate-sources (see pom.xml):
// links the sources not on build-excludes.txt into target/generated-sources/app, unpacks the aars'
// classes onto the compile classpath, runs Debian's aapt over the app's and the aars' resources,
// writes the libraries' R classes and Robolectric's test_config.properties.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The only state shared between steps is the static macro table, which fix fills and expandMacros
 * reads; every other hand-off goes through files under target or through the library tuples.
 */
public class Prepare {
    /**
     * Both paths resolve against the working directory, so the build must start in the project
     * root; every output lands under target.
     */
    static final Path ROOT = Paths.get("").toAbsolutePath(), T = ROOT.resolve("target");

    public static void main(String[] a) throws Exception {
        // If either the aapt binary or the framework resource apk is missing, both packages are
        // installed; a failing apt-get call ends the build with status 1 before any file is
        // touched.
        if (!Files.exists(Paths.get("/usr/bin/aapt")) || !Files.exists(Paths.get("/usr/share/android-framework-res/framework-res.apk")))
            for (String c : new String[]{"apt-get update -qq", "apt-get install -y -qq aapt android-framework-res"})
                if (new ProcessBuilder(c.split(" ")).inheritIO().start().waitFor() != 0) System.exit(1);
        // The order matters: aapt needs the resource dirs that unpackAars extracts, and libraryR
        // reads the r-txt/R.txt that aapt writes.
        linkSources();
        List<String[]> libs = unpackAars();
        aapt(libs);
        libraryR(libs);
        // It goes under test-classes so Robolectric finds it on the test classpath, and it names
        // the manifest, the resources.ap_ that aapt produced, and the package of the app's R.
        Path cfg = T.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + ROOT.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + T.resolve("resources.ap_") + "\nandroid_custom_package=hu.jalbenex.core\n");
    }

    static void linkSources() throws IOException {
        // Each line is a path relative to src/main/java and must match exactly, for example
        // a/b/C.kt; blank or unmatched lines exclude nothing.
        Set<String> out = new HashSet<>(Files.readAllLines(ROOT.resolve("build-excludes.txt")));
        Path src = ROOT.resolve("src/main/java"), gen = T.resolve("generated-sources/app");
        // Clearing first drops links to files that were removed or newly excluded, and
        // createSymbolicLink would throw on a link that already exists.
        delete(gen);
        List<Path> files;
        try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            String rel = src.relativize(f).toString();
            if (out.contains(rel)) continue;
            Path to = gen.resolve(rel);
            Files.createDirectories(to.getParent());
            // Because these are links rather than copies, edits to existing sources reach the
            // compile without rerunning this step; only added or removed files need a rerun.
            Files.createSymbolicLink(to, f);
        }
    }

    /** Returns {name, package, res dir, R.txt} of each aar; classes and libs go to target/classes. */
    static List<String[]> unpackAars() throws IOException {
        List<String[]> libs = new ArrayList<>();
        Path aars = T.resolve("aars"), classes = T.resolve("classes"), res = T.resolve("aar-res");
        // Without target/aars the list is empty, and later steps see no libraries.
        if (!Files.isDirectory(aars)) return libs;
        List<Path> list;
        // Sorting fixes the order of the -S dirs given to aapt, and decides which aar wins in
        // libraryR when two declare the same package.
        try (Stream<Path> s = Files.list(aars)) { list = s.sorted().collect(Collectors.toList()); }
        for (Path aar : list) {
            // For example, lib-1.0.aar gives lib-1.0, which is also the name of its dir under
            // aar-res.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = res.resolve(name);
            // The .done marker skips extraction on later runs, but the manifest is still read so
            // the package is known.
            boolean done = Files.exists(dir.resolve(".done"));
            String pkg = null;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("AndroidManifest.xml")) {
                        // The package comes from the manifest text by regex; with no package
                        // attribute, pkg stays null and libraryR skips this library.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes()));
                        if (m.find()) pkg = m.group(1);
                    }
                    if (done) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) unzip(z.getInputStream(e), classes);
                    else if (n.equals("R.txt")) copy(z.getInputStream(e), dir.resolve("R.txt"));
                    else if (n.startsWith("res/") && !Pattern.compile("^res/[^/]*-v(3\\d|[4-9]\\d)(-[^/]*)?/").matcher(n).find())
                        copy(new ByteArrayInputStream(fix(n, z.getInputStream(e).readAllBytes())), dir.resolve(n));
                }
            }
            // The marker is created only after every entry is processed, so a run that throws
            // midway extracts that aar again next time.
            if (!done) { Files.createDirectories(dir); Files.createFile(dir.resolve(".done")); }
            // The res and R.txt paths are returned even when the aar has neither; aapt and
            // libraryR check that they exist.
            libs.add(new String[]{name, pkg, dir.resolve("res").toString(), dir.resolve("R.txt").toString()});
        }
        return libs;
    }

    /**
     * The match is non-greedy with DOTALL, so each match ends at the first closing tag and a body
     * may span lines.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    /**
     * fix fills this while aars are extracted, and expandMacros reads it during aapt; on a run
     * where every aar is already marked done it stays empty and no expansion happens.
     */
    static final Map<String, String> macros = new HashMap<>();

    /** Mends what aapt v1 rejects in an aar's resources. */
    static byte[] fix(String n, byte[] b) {
        // Only XML is rewritten; images and other binary entries pass through unchanged.
        if (!n.endsWith(".xml")) return b;
        String s = new String(b);
        if (n.startsWith("res/values")) {
            // Macros from every values file of every aar go into one table, a later definition of
            // a name replacing an earlier one, with bodies trimmed.
            Matcher m = MACRO.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            s = MACRO.matcher(s).replaceAll("");
            // Both the self-closing and the empty-body forms of an id declaration become an id
            // item, for example <id name="x"/> becomes <item type="id" name="x"/>.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\">\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Drops the format attribute from declarations of android: attributes, whichever order
            // the two attributes come in.
            s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            // A dimen whose text ends in %, such as 50%, is redeclared as a dimen item in fraction
            // format.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            s = s.replaceAll("<item name=\"android:lStar\">[^<]*</item>", "");
            s = s.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
            s = s.replaceAll("<attr name=\"lStar\"[^/]*/>", "");
        } else if (n.startsWith("res/layout")) {
            // In layouts, @id/ references become @+id/, which declares the id where it is used.
            s = s.replaceAll("\"@id/", "\"@+id/");
        }
        // lStar attributes are stripped from every XML file, not only from values.
        s = s.replaceAll("android:lStar=\"[^\"]*\"", "");
        return s.getBytes();
    }

    static void expandMacros(Path dir) throws IOException {
        // There is nothing to do when no macros were collected or the library has no res dir.
        if (macros.isEmpty() || !Files.isDirectory(dir)) return;
        List<Path> files;
        try (Stream<Path> st = Files.walk(dir)) { files = st.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            // Up to three passes run, so a macro whose body names another macro resolves through
            // at most three levels.
            for (int i = 0; i < 3 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                // Unknown macro names become @null, and quoteReplacement keeps $ signs and
                // backslashes in bodies literal.
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                m.appendTail(sb);
                s = sb.toString();
            }
            // A file is rewritten only when some reference in it was replaced.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static void aapt(List<String[]> libs) throws Exception {
        Path r = T.resolve("generated-sources/r"), sym = T.resolve("r-txt");
        // This dir is cleared on each run; libraryR later writes its R classes into the same tree.
        delete(r);
        Files.createDirectories(r);
        Files.createDirectories(sym);
        // -m creates package dirs under -J, --auto-add-overlay lets later -S dirs add resources
        // the earlier ones lack, and --extra-packages writes further R classes; appRes builds its
        // staging dir before the command runs.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "--extra-packages", "hu.jalbenex.move:app.core:com.calbedex.android_sdk", "-S", appRes().toString()));
        for (String[] l : libs) {
            // A library without resources is left out; otherwise its macros are expanded in place
            // before its dir is passed.
            if (!Files.isDirectory(Paths.get(l[2]))) continue;
            expandMacros(Paths.get(l[2]));
            cmd.add("-S");
            cmd.add(l[2]);
        }
        if (Files.isDirectory(ROOT.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        cmd.addAll(List.of("-J", r.toString(), "-F", T.resolve("resources.ap_").toString(), "--output-text-symbols", sym.toString()));
        // stderr is merged and the output is read in full before waitFor, so the process cannot
        // stall on a full pipe; the log is shown only on failure, which exits with status 1.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) { System.err.println(log); System.exit(1); }
        // This patches the R.java files aapt just wrote, before libraryR adds its own.
        navigationR(r);
    }

    /** src/main/res as aapt v1 takes it: the navigation graphs (a type it lacks) go in as xml. */
    static Path appRes() throws IOException {
        // The dir is rebuilt on each run so links to removed type dirs do not linger.
        Path src = ROOT.resolve("src/main/res"), res = T.resolve("app-res");
        delete(res);
        Files.createDirectories(res);
        try (Stream<Path> s = Files.list(src)) {
            for (Path d : s.collect(Collectors.toList())) {
                String n = d.getFileName().toString();
                // Only dirs named exactly xml and navigation are handled below; qualified ones
                // such as xml-v21 are linked unchanged.
                if (n.equals("navigation") || n.equals("xml")) continue;
                Files.createSymbolicLink(res.resolve(n), d);
            }
        }
        // Files from both dirs are linked into one xml dir, so a graph cannot share a file name
        // with an xml resource: the second link would throw.
        for (String n : new String[]{"xml", "navigation"}) {
            if (!Files.isDirectory(src.resolve(n))) continue;
            Files.createDirectories(res.resolve("xml"));
            try (Stream<Path> s = Files.list(src.resolve(n))) {
                for (Path f : s.collect(Collectors.toList())) Files.createSymbolicLink(res.resolve("xml").resolve(f.getFileName()), f);
            }
        }
        return res;
    }

    /** Gives each generated R a navigation class holding the graphs' ids (aapt filed them under xml). */
    static void navigationR(Path r) throws IOException {
        Path nav = ROOT.resolve("src/main/res/navigation");
        // Without a navigation dir, the R files stay as aapt wrote them.
        if (!Files.isDirectory(nav)) return;
        Set<String> graphs;
        try (Stream<Path> s = Files.list(nav)) {
            // Graph names are the file names without .xml, so main_graph.xml gives main_graph.
            graphs = s.map(f -> f.getFileName().toString().replaceAll("\\.xml$", "")).collect(Collectors.toSet());
        }
        List<Path> rs;
        // Every R.java in the tree is patched, those of the extra packages as well as the app's.
        try (Stream<Path> s = Files.walk(r)) { rs = s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
        Pattern field = Pattern.compile("public static final int (\\w+)=(0x[0-9a-f]+);");
        for (Path f : rs) {
            String java = Files.readString(f);
            int xml = java.indexOf("public static final class xml {");
            // An R without an xml class has no graph ids and is skipped.
            if (xml < 0) continue;
            StringBuilder sb = new StringBuilder("    public static final class navigation {\n");
            // The scan stops at the first closing brace after the xml class header, and only
            // fields named after a graph are copied, so xml.main_graph becomes
            // navigation.main_graph with the same hex value.
            Matcher m = field.matcher(java.substring(xml, java.indexOf("}", xml)));
            while (m.find()) if (graphs.contains(m.group(1))) sb.append("        public static final int ").append(m.group(1)).append('=').append(m.group(2)).append(";\n");
            // The new class goes before the file's last brace, which closes R.
            int end = java.lastIndexOf('}');
            Files.writeString(f, java.substring(0, end) + sb.append("    }\n") + java.substring(end));
        }
    }

    static void libraryR(List<String[]> libs) throws IOException {
        Map<String, String> values = new HashMap<>();
        // aapt's symbol lines read type, kind, name and value; splitting into four keeps an int[]
        // value that contains spaces whole, and kind plus name forms the key.
        for (String line : Files.readAllLines(T.resolve("r-txt/R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[3]);
        }
        // The set starts with the packages aapt already wrote R classes for, so those are not
        // overwritten; among aars, the first in sorted order claims a package.
        Set<String> seen = new HashSet<>(List.of("hu.jalbenex.core", "hu.jalbenex.move", "app.core"));
        for (String[] l : libs) {
            Path txt = Paths.get(l[3]);
            // A library is skipped when its package is unknown, it has no R.txt, or its package
            // was already written.
            if (l[1] == null || !Files.exists(txt) || !seen.add(l[1])) continue;
            // The TreeMap writes the inner classes in alphabetical order.
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(txt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String v = values.get(f[1] + " " + f[2]);
                // A symbol missing from the app's table gets 0, or an empty array for int[].
                if (v == null) v = f[0].equals("int[]") ? "{ }" : "0";
                types.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("    public static final ").append(f[0]).append(' ').append(f[2]).append(" = ").append(v).append(";\n");
            }
            StringBuilder sb = new StringBuilder("package " + l[1] + ";\n\npublic final class R {\n");
            types.forEach((k, v) -> sb.append("  public static final class ").append(k).append(" {\n").append(v).append("  }\n"));
            // The class is written into the same tree as aapt's output, under the package's path.
            Path out = T.resolve("generated-sources/r/" + l[1].replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n"));
        }
    }

    static void unzip(InputStream in, Path to) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            // Directory entries are skipped because createDirectories makes parents, and names
            // containing .. are skipped too.
            if (e.isDirectory() || e.getName().contains("..")) continue;
            Path f = to.resolve(e.getName());
            Files.createDirectories(f.getParent());
            // This copies only the current entry's bytes.
            Files.copy(z, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static void delete(Path p) throws IOException {
        // NOFOLLOW_LINKS makes a dangling link count as present.
        if (!Files.exists(p, LinkOption.NOFOLLOW_LINKS)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order deletes children before their parents, and walk does not follow links,
            // so linked sources are removed as links while their targets stay.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
