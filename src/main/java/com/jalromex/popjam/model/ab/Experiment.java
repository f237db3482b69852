/*
 * Holds one A/B experiment record: its UUID, a state ID, a type string and the nested GameData
 * payload. Every field is marked @Expose, so a Gson instance built to require that annotation
 * reads and writes all four. The class is Serializable, and each field starts null until a setter
 * or deserialization fills it.
 */
package com.jalromex.popjam.model.ab;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Experiment implements Serializable {

    private static final long serialVersionUID = -3806574147802098550L;

    @Expose
    private String  experimentUUID;

    @Expose
    private String  stateID;

    @Expose
    private GameData gameData;

    @Expose
    private String  type;

    public String getExperimentUUID() {
        return experimentUUID;
    }

    public void setExperimentUUID(String experimentUUID) {
        this.experimentUUID = experimentUUID;
    }

    public String getStateID() {
        return stateID;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    public GameData getGameData() {
        return gameData;
    }

    public void setGameData(GameData gameData) {
        this.gameData = gameData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
