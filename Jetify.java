// Run by prepare-android.sh (java's source launcher; jetifier-processor on the class path, which the
// exec-maven-plugin execution hands in): rewrites libraries built on the old support library to
// androidx, as the Android Gradle build does with android.enableJetifier=true. Each library's
// classes, layouts and manifest then name androidx classes, so they find androidx's resources.
// Usage: java -cp <jetifier class path> Jetify.java <out-dir> <aar>...
// A library that already names androidx is copied unchanged.

import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        File out = new File(args[0]);
        out.mkdirs();
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 1; i < args.length; i++) {
            File aar = new File(args[i]);
            files.add(new FileMapping(aar, new File(out, aar.getName())));
        }
        // config, reversed mode, rewriting the support library itself, fall back for unknown
        // types, ambiguous packages, strip signatures, data binding version
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        int modified = processor.transform2(files, true, true).getNumberOfLibsModified();
        System.out.println("jetifier: " + modified + " of " + files.size() + " libraries rewritten to androidx");
    }
}
