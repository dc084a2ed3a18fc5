/*
 * Wraps Map.get as a function reference that looks up a RecognitionLanguage in the constructor's
 * map and returns the matching OcrLanguage. A key missing from the map yields null.
 */
package unnamed;

import com.mitavik.mobile.ocr4.RecognitionLanguage;

import java.util.Map;

public final class MapGetFunction extends FunctionReference implements Function1<RecognitionLanguage, OcrLanguage> {

    public MapGetFunction(Map map) {
        // Arity 1, with the map as the bound receiver that invoke reads back.
        super(1, map);
    }

    @Override
    public final OcrLanguage invoke(RecognitionLanguage p1) {
        Intrinsics.byte_(p1, "p1");
        return (OcrLanguage) ((Map) receiver).get(p1);
    }

    @Override
    public final String getName() {
        return "get";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.public_(Map.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of Map.get. Together with getName and getOwner, it identifies the
        // referenced member.
        return "get(Ljava/lang/Object;)Ljava/lang/Object;";
    }

}
