/*
 * Defines the app's fixed colors as static long fields, one light set and one dark set with
 * matching role names. A single static initializer builds every value by passing a 32-bit ARGB
 * literal, held in a long, to Compose's Color(long). AppTheme's static initializer reads these
 * fields and copies them into its light and dark ColorScheme objects. Each value comes from a
 * method call rather than a constant expression, so the first such read runs this initializer.
 * Nothing here chooses between light and dark; that choice is made when the theme is applied.
 */
package app.theme;

/**
 * Declared abstract and holds only static members, so callers read its fields and never build one.
 */
public abstract class AppColors {
    /**
     * Light-theme roles. Each field is a blank final, so the static block must assign it exactly
     * once; leaving one out or assigning it twice fails to compile. The declaration order here
     * need not match the assignment order below.
     */
    public static final long lightPrimary;
    public static final long lightOnPrimary;
    public static final long lightPrimaryContainer;
    public static final long lightOnPrimaryContainer;
    public static final long lightSecondary;
    public static final long lightOnSecondary;
    public static final long lightSecondaryContainer;
    public static final long lightOnSecondaryContainer;
    public static final long lightTertiary;
    public static final long lightOnTertiary;
    public static final long lightTertiaryContainer;
    public static final long lightOnTertiaryContainer;
    public static final long lightOutline;
    public static final long lightScrim;
    public static final long lightOutlineVariant;
    public static final long lightError;
    public static final long lightBackground;
    public static final long lightOnBackground;
    public static final long lightSurface;
    public static final long lightOnSurface;
    public static final long lightSurfaceVariant;
    public static final long lightOnSurfaceVariant;
    public static final long lightOnError;
    public static final long lightInverseOnSurface;
    public static final long lightInverseSurface;
    public static final long lightInversePrimary;
    public static final long lightSurfaceTint;
    public static final long lightErrorContainer;
    public static final long lightOnErrorContainer;
    /**
     * Dark-theme roles, each with the same suffix as a light role. AppTheme reads both sets by
     * these names, so renaming a field means renaming its read there too.
     */
    public static final long darkPrimary;
    public static final long darkOnPrimary;
    public static final long darkPrimaryContainer;
    public static final long darkOnPrimaryContainer;
    public static final long darkSecondary;
    public static final long darkOnSecondary;
    public static final long darkSecondaryContainer;
    public static final long darkOnSecondaryContainer;
    public static final long darkTertiary;
    public static final long darkOnTertiary;
    public static final long darkTertiaryContainer;
    public static final long darkOnTertiaryContainer;
    public static final long darkOutline;
    public static final long darkScrim;
    public static final long darkOutlineVariant;
    public static final long darkError;
    public static final long darkBackground;
    public static final long darkOnBackground;
    public static final long darkSurface;
    public static final long darkOnSurface;
    public static final long darkSurfaceVariant;
    public static final long darkOnSurfaceVariant;
    public static final long darkOnError;
    public static final long darkInverseOnSurface;
    public static final long darkInverseSurface;
    public static final long darkInversePrimary;
    public static final long darkSurfaceTint;
    public static final long darkErrorContainer;
    public static final long darkOnErrorContainer;

    static {
        androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        // Each literal is an unsigned 32-bit value held in a long, so values above
        // Integer.MAX_VALUE are expected. They need the L suffix; written as int literals they
        // would not compile.
        lightPrimary = androidx.compose.ui.graphics.ColorKt.Color(4285342713L);
        lightOnPrimary = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        lightPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4293451263L);
        lightOnPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4280418397L);
        lightSecondary = androidx.compose.ui.graphics.ColorKt.Color(4284636017L);
        lightOnSecondary = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        lightSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4293451512L);
        lightOnSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4280162603L);
        lightTertiary = androidx.compose.ui.graphics.ColorKt.Color(4286403168L);
        lightOnTertiary = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        lightTertiaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4294957539L);
        lightOnTertiaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4281405469L);
        lightError = androidx.compose.ui.graphics.ColorKt.Color(4290386458L);
        lightErrorContainer = androidx.compose.ui.graphics.ColorKt.Color(4294957782L);
        lightOnError = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
        lightOnErrorContainer = androidx.compose.ui.graphics.ColorKt.Color(4282449922L);
        // Background and surface share the literal 4294966271L, and onBackground and onSurface
        // share 4280032030L. Changing one member of a pair leaves the other as it was.
        lightBackground = androidx.compose.ui.graphics.ColorKt.Color(4294966271L);
        lightOnBackground = androidx.compose.ui.graphics.ColorKt.Color(4280032030L);
        lightSurface = androidx.compose.ui.graphics.ColorKt.Color(4294966271L);
        lightOnSurface = androidx.compose.ui.graphics.ColorKt.Color(4280032030L);
        lightSurfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(4293386476L);
        lightOnSurfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(4282991950L);
        lightOutline = androidx.compose.ui.graphics.ColorKt.Color(4286215551L);
        lightInverseOnSurface = androidx.compose.ui.graphics.ColorKt.Color(4294242292L);
        lightInverseSurface = androidx.compose.ui.graphics.ColorKt.Color(4281413683L);
        lightInversePrimary = androidx.compose.ui.graphics.ColorKt.Color(4291804671L);
        // Surface tint reuses the primary literal, 4285342713L. It does not follow lightPrimary
        // automatically, so editing one leaves the other unchanged.
        lightSurfaceTint = androidx.compose.ui.graphics.ColorKt.Color(4285342713L);
        lightOutlineVariant = androidx.compose.ui.graphics.ColorKt.Color(4291478735L);
        lightScrim = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        // The dark primary literal, 4291804671L, is the same one used for lightInversePrimary.
        // darkInversePrimary below reuses lightPrimary's 4285342713L, so the two sets swap these
        // colors, and editing one side leaves its partner unchanged.
        darkPrimary = androidx.compose.ui.graphics.ColorKt.Color(4291804671L);
        darkOnPrimary = androidx.compose.ui.graphics.ColorKt.Color(4281991315L);
        darkPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4283629773L);
        // Dark on-container roles reuse the light container literals: 4293451263L here matches
        // lightPrimaryContainer. The secondary, tertiary and error on-containers below do the same
        // with their light containers.
        darkOnPrimaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4293451263L);
        darkSecondary = androidx.compose.ui.graphics.ColorKt.Color(4291543772L);
        darkOnSecondary = androidx.compose.ui.graphics.ColorKt.Color(4281544001L);
        darkSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4283057240L);
        darkOnSecondaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4293451512L);
        darkTertiary = androidx.compose.ui.graphics.ColorKt.Color(4293900488L);
        darkOnTertiary = androidx.compose.ui.graphics.ColorKt.Color(4283049266L);
        darkTertiaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4284693321L);
        darkOnTertiaryContainer = androidx.compose.ui.graphics.ColorKt.Color(4294957539L);
        darkError = androidx.compose.ui.graphics.ColorKt.Color(4294948011L);
        darkErrorContainer = androidx.compose.ui.graphics.ColorKt.Color(4287823882L);
        darkOnError = androidx.compose.ui.graphics.ColorKt.Color(4285071365L);
        darkOnErrorContainer = androidx.compose.ui.graphics.ColorKt.Color(4294957782L);
        // Dark background and surface take 4280032030L, the literal used for lightOnBackground,
        // lightOnSurface and darkInverseOnSurface. Their on-colors take 4293321190L, which also
        // fills darkInverseSurface.
        darkBackground = androidx.compose.ui.graphics.ColorKt.Color(4280032030L);
        darkOnBackground = androidx.compose.ui.graphics.ColorKt.Color(4293321190L);
        darkSurface = androidx.compose.ui.graphics.ColorKt.Color(4280032030L);
        darkOnSurface = androidx.compose.ui.graphics.ColorKt.Color(4293321190L);
        // darkSurfaceVariant shares 4282991950L with lightOnSurfaceVariant and darkOutlineVariant.
        // darkOnSurfaceVariant shares 4291478735L with lightOutlineVariant.
        darkSurfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(4282991950L);
        darkOnSurfaceVariant = androidx.compose.ui.graphics.ColorKt.Color(4291478735L);
        darkOutline = androidx.compose.ui.graphics.ColorKt.Color(4287926169L);
        darkInverseOnSurface = androidx.compose.ui.graphics.ColorKt.Color(4280032030L);
        darkInverseSurface = androidx.compose.ui.graphics.ColorKt.Color(4293321190L);
        darkInversePrimary = androidx.compose.ui.graphics.ColorKt.Color(4285342713L);
        androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        darkSurfaceTint = androidx.compose.ui.graphics.ColorKt.Color(4291804671L);
        darkOutlineVariant = androidx.compose.ui.graphics.ColorKt.Color(4282991950L);
        // Both scrim fields use the same literal, 4278190080L, so the light and dark schemes get
        // an identical scrim.
        darkScrim = androidx.compose.ui.graphics.ColorKt.Color(4278190080L);
        androidx.compose.ui.graphics.ColorKt.Color(3003121664L);
    }
}
