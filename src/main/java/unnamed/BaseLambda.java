/*
 * Base for function objects that keep the argument count given at construction and return it from
 * for__2. Its toString returns the string that sBa.do__2 builds from this object.
 */
package unnamed;

import java.io.Serializable;

public abstract class BaseLambda<R> implements hBa<R>, Serializable {
    
    /**
     * Fixed per subclass, for example 1 in IdentityFunction and in UserEntityFunction.
     */
    public final int arity;

    public BaseLambda(int arity) {
        this.arity = arity;
    }

    @Override
    public String toString() {
        String renderLambdaToString = sBa.do__2(this);
        jBa.try_(renderLambdaToString, "Reflection.renderLambdaToString(this)");
        return renderLambdaToString;
    }

    @Override
    public int for__2() {
        return this.arity;
    }
}
