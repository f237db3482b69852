package com.jalromex.popjam.model.ab;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The A/B test data: every experiment with its state and game data. Read from the bundled
 * ab_feature_values resource or from the A/B server, both as JSON.
 */
@SuppressWarnings("unused")
public class ABData implements Serializable {

    private static final long serialVersionUID = 2630170874735316417L;

    /**
     * Stays empty when the key is absent, so no experiment is found.
     */
    @Expose
    private List<Experiment> experiments = new ArrayList<>();

    public List<Experiment> getExperiments() {
        return experiments;
    }
}
