/*
 * Builds lightweight class references that wrap a Java Class, with no real reflection behind them.
 * Every class-returning alias and the package lookup end in a new ClassReference. Property
 * references come back exactly as given, and a lambda is rendered from its first generic interface
 * or its class name.
 */
package unnamed;

/**
 * Makes the owners that callable references name, and the text of lambdas.
 */
public class Reflection {
    protected Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class jClass) {
        // Creates a new wrapper on each call. Because equality compares the wrapped Class, two
        // calls for the same class give equal but not identical references.
        return new ClassReference(jClass);
    }

    public static KClass public_(Class jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static KClass classOf(Class jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static KClass getKotlinClass(Class jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static KClass classFor(Class jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static KClass getOrCreateClass(Class jClass) {
        return getOrCreateKotlinClass(jClass);
    }

    public static KDeclarationContainer getOrCreateKotlinPackage(Class jClass, String moduleName) {
        // moduleName is ignored; the package is represented by the class itself.
        return new ClassReference(jClass);
    }

    public static <T> T mutableProperty1(T property) {
        // Returns the argument itself, unchanged.
        return property;
    }

    public static <T> T do__6(T property) {
        return property;
    }

    public static String renderLambdaToString(Object lambda) {
        // Uses the first generic interface, or the class name when the lambda class implements
        // none.
        String name = lambda.getClass().getGenericInterfaces().length > 0
                ? lambda.getClass().getGenericInterfaces()[0].toString() : lambda.getClass().getName();
        // Class.toString prefixes plain interfaces with "interface ", so "interface
        // java.lang.Runnable" becomes "java.lang.Runnable". Parameterized types have no such
        // prefix and pass through unchanged.
        return name.startsWith("interface ") ? name.substring("interface ".length()) : name;
    }

    public static String do__2(Object lambda) {
        return renderLambdaToString(lambda);
    }

    static final class ClassReference implements KClass {
        private final Class jClass;

        ClassReference(Class jClass) {
            Intrinsics.checkNotNullParameter(jClass, "jClass");
            this.jClass = jClass;
        }

        @Override
        public Class getJClass() {
            return this.jClass;
        }

        @Override
        public boolean equals(Object other) {
            // Each class has one Class object per loader, so an identity check is enough and
            // agrees with hashCode.
            return other instanceof ClassReference && ((ClassReference) other).jClass == this.jClass;
        }

        @Override
        public int hashCode() {
            return this.jClass.hashCode();
        }

        @Override
        public String toString() {
            return "class " + this.jClass.getName();
        }
    }
}
