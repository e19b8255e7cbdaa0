/*
 * Wraps an XML resource parser and reads typed attributes through it while recording, in config,
 * the union of the changing-configuration flags of every TypedArray it touches. Callers get a
 * TypedArray from obtainAttributes2 and then read values with getFloatAttribute or
 * getIntAttribute. Each of these three calls ORs the array's flags into config, so config only
 * ever gains bits.
 */
package parser;

import B.f_2;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

import w3.d_2;

public final class AndroidVectorParser {
    public final XmlPullParser xmlParser;
    public int config;

    public AndroidVectorParser(XmlResourceParser xmlResourceParser) {
        this.xmlParser = xmlResourceParser;
        this.config = 0;
    }

    /**
     * The stored value is read only when d_2.w2 accepts this parser and the attribute name str.
     * Otherwise the caller's default f comes back unchanged, but the array's flags are still
     * merged into config.
     */
    public final float getFloatAttribute(TypedArray typedArray, String str, int i, float f) {
        if (d_2.w2(this.xmlParser, str)) {
            f = typedArray.getFloat(i, f);
        }
        addConfig(typedArray.getChangingConfigurations());
        return f;
    }

    public final int getIntAttribute(TypedArray typedArray, String str, int i, int i2) {
        if (d_2.w2(this.xmlParser, str)) {
            i2 = typedArray.getInt(i, i2);
        }
        addConfig(typedArray.getChangingConfigurations());
        return i2;
    }

    public final TypedArray obtainAttributes2(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        TypedArray typedArray = d_2.V2(resources, theme, attributeSet, iArr);
        d_2.Z0(typedArray, "obtainAttributes(\n      …          attrs\n        )");
        addConfig(typedArray.getChangingConfigurations());
        return typedArray;
    }

    /**
     * OR keeps earlier bits: config 0x4 followed by addConfig(0x80) gives 0x84, and nothing here
     * clears bits.
     */
    public final void addConfig(int i) {
        this.config = i | this.config;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidVectorParser)) {
            return false;
        }
        AndroidVectorParser androidVectorParser = (AndroidVectorParser) obj;
        if (d_2.H0(this.xmlParser, androidVectorParser.xmlParser) && this.config == androidVectorParser.config) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.config) + (this.xmlParser.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidVectorParser(xmlParser=");
        sb.append(this.xmlParser);
        sb.append(", config=");
        return f_2.o(sb, this.config, ')');
    }
}
