package com.daltevex.metabolicinsight.synthetica;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

/**
 * The Metabolic Insight look and feel, built on Synthetica. MetabolicInsightLookAndFeel installs
 * it by class name.
 */
public class SyntheticaMetabolicInsightLookAndFeel extends SyntheticaLookAndFeel {

    @Override
    public String getName() {
        return "Metabolic Insight";
    }

    @Override
    public String getID() {
        return "MetabolicInsight";
    }
}
