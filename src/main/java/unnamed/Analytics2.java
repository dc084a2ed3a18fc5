package unnamed;

import com.mitavik.mobile.ocr4.RecognitionLanguage;

import java.util.EnumSet;
import java.util.List;

/**
 * Callback interface with no default methods, so every implementation must supply all of them.
 */
public interface Analytics2 {

    void onAbstract();

    void onBoolean();

    void onBreak();

    void onByte();

    void onByteLiteral(String value);

    void onCase();

    void onCatch();

    void onChar();

    void onClass();

    void onConst();

    void onContinue();

    void onDefault();

    void onDo();

    void onFloatLiteral(float value);

    void onIntLiteral(int value);

    void onObjectLiteral(Object value);

    void onStringLiteral(String value);

    void onQualifiedName(String name, String type);

    void onOperators(List<FieldInfo> operators);

    void onOperator(FieldInfo operator);

    void onToken(MappingItem token);

    void onNode(FirebaseScreenParameter node);

    void onBooleanLiteral(boolean value);

    /**
     * EnumSet iterates in the enum's declaration order, so implementations can rely on that order
     * when reading the languages.
     */
    void onLanguages(boolean multiLanguage, EnumSet<RecognitionLanguage> firstLanguage);

    void onFlags(boolean firstFlag, boolean secondFlag, String enumChoice);

    void onDouble();

    void onElse();

    void onExtends();

    void onFinal();

    void onFinally();

    void onFloat();

    void onFor();

    void onForLabel(String name);

    void onGoto();

    void onIf();

    void onIfLabel(String name);

    /**
     * Takes both strings together, so callers must supply the pair at once.
     */
    void onIfPair(String left, String right);

    void onIfOperators(List<FieldInfo> operators);

    void onIfOperator(FieldInfo operator);

    void onIfToken(MappingItem token);

    void onIfNode(FirebaseScreenParameter node);

    void onIfBoolean(boolean value);

    void onImport();

    void onInt();

    void onIntName(String name);

    void onLong();

    void onNative();

    void onNew();

    void onNewName(String name);

    void onPackage();

    void onPrivate();

    void onPublic();

    void onReturn();

    void onShort();

    void onStatic();

    void onSuper();

    void onSwitch();

    void onThis();

    void onThrow();

    void onThrows();

    void onTry();

    void onTryName(String name);

    void onVoid();

    void onWhile();
}
