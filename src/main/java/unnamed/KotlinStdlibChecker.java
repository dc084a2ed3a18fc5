package unnamed;

/**
 * Checks if Kotlin stdlib is available in the project and notifies the user if it's missing.
 */
public class KotlinStdlibChecker {

    /**
     * Throws an exception with an explanation, if kotlin-stdlib is missing in the user's project
     */
    public static void checkKotlinStdlib() throws ClassNotFoundException {
        // Probes for a class by name. If it can't be loaded, the error is rethrown with
        // instructions for adding the Kotlin std-lib dependency, so the caller sees the setup step
        // instead of a bare class name.
        try {
            Class.forName("jBa");
        } catch (ClassNotFoundException ignored) {
            throw new ClassNotFoundException(
                    "\n" +
                            "MITAVIK UI SDK depends on Kotlin std-lib.\n" +
                            "Please add the following line to \u2018dependencies\u2019 section in your project\u2019s gradle file:\n" +
                            "    " +
                            "implementation \"org.jetbrains.kotlin:kotlin-stdlib:1.3.31\"\n" +
                            "Note: Adding Kotlin std-lib to 'dependencies' does not add Kotlin support to your project\n" +
                            "nor does it pose any restrictions to the language you are using.\n" +
                            "This is a\u00a0regular library dependency."
            );
        }
    }
}
