/*
 * Holds a light set and a dark set of Material-style color roles as static constants, all built
 * once when the class is first loaded. Each field is the long that Compose's Color(long) returns,
 * because a Compose Color is an inline value that Java sees as a long. The static block is the
 * only place these fields are set. The two sets mirror each other, and many roles reuse the same
 * literal, so changing one number affects only its own line and leaves the roles that matched it
 * out of step.
 */
package ru.cynetra.wifiscanner.ui.theme;

/**
 * Declared abstract so the class itself cannot be instantiated; callers read the static fields
 * directly.
 */
public abstract class ColorKt {
    /**
     * Each role has a Light field and a Dark field. They are declared in alphabetical order but
     * assigned in role order below, and since they are static final, each must be assigned exactly
     * once in the static block or the class will not compile.
     */
    public static final long backgroundDark;
    public static final long backgroundLight;
    public static final long errorContainerDark;
    public static final long errorContainerLight;
    public static final long errorDark;
    public static final long errorLight;
    public static final long inverseOnSurfaceDark;
    public static final long inverseOnSurfaceLight;
    public static final long inversePrimaryDark;
    public static final long inversePrimaryLight;
    public static final long inverseSurfaceDark;
    public static final long inverseSurfaceLight;
    public static final long onBackgroundDark;
    public static final long onBackgroundLight;
    public static final long onErrorContainerDark;
    public static final long onErrorContainerLight;
    public static final long onErrorDark;
    public static final long onErrorLight;
    public static final long onPrimaryContainerDark;
    public static final long onPrimaryContainerLight;
    public static final long onPrimaryDark;
    public static final long onPrimaryLight;
    public static final long onSecondaryContainerDark;
    public static final long onSecondaryContainerLight;
    public static final long onSecondaryDark;
    public static final long onSecondaryLight;
    public static final long onSurfaceDark;
    public static final long onSurfaceLight;
    public static final long onSurfaceVariantDark;
    public static final long onSurfaceVariantLight;
    public static final long onTertiaryContainerDark;
    public static final long onTertiaryContainerLight;
    public static final long onTertiaryDark;
    public static final long onTertiaryLight;
    public static final long outlineDark;
    public static final long outlineLight;
    public static final long outlineVariantDark;
    public static final long outlineVariantLight;
    public static final long primaryContainerDark;
    public static final long primaryContainerLight;
    public static final long primaryDark;
    public static final long primaryLight;
    public static final long scrimDark;
    public static final long scrimLight;
    public static final long secondaryContainerDark;
    public static final long secondaryContainerLight;
    public static final long secondaryDark;
    public static final long secondaryLight;
    public static final long surfaceBrightDark;
    public static final long surfaceBrightLight;
    public static final long surfaceContainerDark;
    public static final long surfaceContainerHighDark;
    public static final long surfaceContainerHighLight;
    public static final long surfaceContainerHighestDark;
    public static final long surfaceContainerHighestLight;
    public static final long surfaceContainerLight;
    public static final long surfaceContainerLowDark;
    public static final long surfaceContainerLowLight;
    public static final long surfaceContainerLowestDark;
    public static final long surfaceContainerLowestLight;
    public static final long surfaceDark;
    public static final long surfaceDimDark;
    public static final long surfaceDimLight;
    public static final long surfaceLight;
    public static final long surfaceVariantDark;
    public static final long surfaceVariantLight;
    public static final long tertiaryContainerDark;
    public static final long tertiaryContainerLight;
    public static final long tertiaryDark;
    public static final long tertiaryLight;

    static {
        // The light set begins here. Each literal is a 32-bit ARGB value that Color(long) converts
        // into Compose's packed form, so the field does not hold the literal itself. No assignment
        // reads another field, so the order of these lines does not change any result.
        primaryLight = androidx.compose.ui.graphics.ColorKt.Color(4278216821L);
        // onPrimaryLight, onSecondaryLight, onTertiaryLight, onErrorLight and
        // surfaceContainerLowestLight use this same literal, written out on each line, so keeping
        // them equal means editing every one.
        onPrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        primaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4288606207L);
        onPrimaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4278210393L);
        secondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4283064935L);
        onSecondaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        secondaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4291684333L);
        onSecondaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4281551695L);
        tertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4283653502L);
        onTertiaryLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        tertiaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4292534783L);
        onTertiaryContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4282140261L);
        errorLight = androidx.compose.ui.graphics.ColorKt.Color(4290386458L);
        onErrorLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        errorContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4294957782L);
        onErrorContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4287823882L);
        // backgroundLight, surfaceLight and surfaceBrightLight share this literal, and
        // onBackgroundLight and onSurfaceLight share the one on the next line.
        backgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4294310652L);
        onBackgroundLight = androidx.compose.ui.graphics.ColorKt.Color(4279704862L);
        surfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4294310652L);
        onSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4279704862L);
        surfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4292601062L);
        onSurfaceVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4282337354L);
        outlineLight = androidx.compose.ui.graphics.ColorKt.Color(4285495675L);
        outlineVariantLight = androidx.compose.ui.graphics.ColorKt.Color(4290758858L);
        // scrimDark below uses the same literal, so both themes have one scrim.
        scrimLight = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        // The literal for inverseSurfaceLight reappears below as inverseOnSurfaceDark.
        inverseSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4281020723L);
        inverseOnSurfaceLight = androidx.compose.ui.graphics.ColorKt.Color(4293718771L);
        // inversePrimaryLight and primaryDark share a literal, and inversePrimaryDark reuses the
        // literal of primaryLight, so each theme's inverse primary is the other theme's primary.
        inversePrimaryLight = androidx.compose.ui.graphics.ColorKt.Color(4286764002L);
        surfaceDimLight = androidx.compose.ui.graphics.ColorKt.Color(4292205532L);
        surfaceBrightLight = androidx.compose.ui.graphics.ColorKt.Color(4294310652L);
        // The five surface containers run from lowest to highest; the literal for
        // surfaceContainerHighestLight is reused in the dark set for onBackgroundDark,
        // onSurfaceDark and inverseSurfaceDark.
        surfaceContainerLowestLight = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        surfaceContainerLowLight = androidx.compose.ui.graphics.ColorKt.Color(4293916150L);
        surfaceContainerLight = androidx.compose.ui.graphics.ColorKt.Color(4293521392L);
        surfaceContainerHighLight = androidx.compose.ui.graphics.ColorKt.Color(4293126634L);
        surfaceContainerHighestLight = androidx.compose.ui.graphics.ColorKt.Color(4292797413L);
        // The dark set begins here; like the light set, every Dark field must be assigned in this
        // block.
        primaryDark = androidx.compose.ui.graphics.ColorKt.Color(4286764002L);
        onPrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4278203966L);
        // The container and on-container roles swap the light literals. primaryContainerDark takes
        // the value of onPrimaryContainerLight, and onPrimaryContainerDark takes the value of
        // primaryContainerLight. The same swap holds for the secondary, tertiary and error pairs.
        primaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4278210393L);
        onPrimaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4288606207L);
        secondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4289842128L);
        onSecondaryDark = androidx.compose.ui.graphics.ColorKt.Color(4280038456L);
        secondaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4281551695L);
        onSecondaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4291684333L);
        tertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4290495978L);
        onTertiaryDark = androidx.compose.ui.graphics.ColorKt.Color(4280627021L);
        tertiaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4282140261L);
        onTertiaryContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4292534783L);
        errorDark = androidx.compose.ui.graphics.ColorKt.Color(4294948011L);
        onErrorDark = androidx.compose.ui.graphics.ColorKt.Color(4285071365L);
        errorContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4287823882L);
        onErrorContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4294957782L);
        // backgroundDark, surfaceDark and surfaceDimDark all use this literal.
        backgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4279112726L);
        onBackgroundDark = androidx.compose.ui.graphics.ColorKt.Color(4292797413L);
        surfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4279112726L);
        onSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4292797413L);
        // surfaceVariantDark and outlineVariantDark reuse the literal of onSurfaceVariantLight,
        // and onSurfaceVariantDark reuses that of outlineVariantLight.
        surfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4282337354L);
        onSurfaceVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4290758858L);
        outlineDark = androidx.compose.ui.graphics.ColorKt.Color(4287206036L);
        outlineVariantDark = androidx.compose.ui.graphics.ColorKt.Color(4282337354L);
        scrimDark = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        inverseSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4292797413L);
        inverseOnSurfaceDark = androidx.compose.ui.graphics.ColorKt.Color(4281020723L);
        inversePrimaryDark = androidx.compose.ui.graphics.ColorKt.Color(4278216821L);
        surfaceDimDark = androidx.compose.ui.graphics.ColorKt.Color(4279112726L);
        surfaceBrightDark = androidx.compose.ui.graphics.ColorKt.Color(4281612860L);
        surfaceContainerLowestDark = androidx.compose.ui.graphics.ColorKt.Color(4278783760L);
        // surfaceContainerLowDark reuses the literal of onBackgroundLight and onSurfaceLight.
        surfaceContainerLowDark = androidx.compose.ui.graphics.ColorKt.Color(4279704862L);
        surfaceContainerDark = androidx.compose.ui.graphics.ColorKt.Color(4279968034L);
        surfaceContainerHighDark = androidx.compose.ui.graphics.ColorKt.Color(4280625964L);
        surfaceContainerHighestDark = androidx.compose.ui.graphics.ColorKt.Color(4281349687L);
    }
}
