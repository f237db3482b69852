/*
 * Gson-mapped settings holding a signup limit and two button flags. Each field is read from the
 * JSON key named in its SerializedName and stays 0 or false when that key is absent.
 */
package com.jalromex.popjam.ui.new_structure.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UiConfig {

  @Expose
  @SerializedName(value = "limitSignup")
  private int limitSignup;

  @Expose
  @SerializedName(value = "btnCamera")
  private boolean btnCamera;

  @Expose
  @SerializedName(value = "btnFollowDraw")
  private boolean btnFollowDraw;

  public int getLimitSignup() {
    return limitSignup;
  }

  public boolean isBtnCamera() {
    return btnCamera;
  }

  public boolean isBtnFollowDraw() {
    return btnFollowDraw;
  }
}
