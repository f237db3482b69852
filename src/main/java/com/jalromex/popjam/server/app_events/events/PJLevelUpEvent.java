/*
 * Alert that the recipient reached a new level or is close to one. It carries the level number and
 * how many followers are still needed, and its type selects the string and icon resources.
 */
package com.jalromex.popjam.server.app_events.events;

import com.jalromex.jellychat.AppEventId;
import com.jalromex.jellychat.UserId;
import com.superawesome.popjamapac.R;

public final class PJLevelUpEvent extends PJBaseEvent {

  private static final long serialVersionUID = -5106997600027538436L;

  public enum ALERT_TYPE {
    LEVEL_UP,
    NEARLY_LEVEL_UP
  }

  public final ALERT_TYPE mType;
  private final int mLevel;
  /**
   * Stored as given: the constructor does not check it against the type, so a LEVEL_UP event may
   * carry any count.
   */
  private final int mFollowersToGo;


  public PJLevelUpEvent(final UserId aUserId, final long aDateInMillis, final int aLevel,final int aFollowersToGo,
                        final AppEventId aEventId, final ALERT_TYPE aType) {
    super(aUserId, aDateInMillis,aEventId);
    mLevel = aLevel;
    mFollowersToGo = aFollowersToGo;
    mType = aType;
  }

  public int getStringResId() {
    switch(mType){
      case LEVEL_UP: return R.string.level_up;
      case NEARLY_LEVEL_UP: return R.string.nearly_level_up;
      default: return 0;
    }
  }

  public int getIconResId() {
    switch(mType){
      case LEVEL_UP: return R.drawable.ico_alertlevelup;
      case NEARLY_LEVEL_UP: return R.drawable.ico_alertleveluppush;
      default: return 0;
    }
  }

  public int getLevel() { return mLevel; }

  public int getFollowersToGo(){ return mFollowersToGo; }

  /**
   * True only for LEVEL_UP, so callers can choose between level wording and followers-to-go
   * wording without switching on the public type.
   */
  public boolean isLevelUp(){
    return mType == ALERT_TYPE.LEVEL_UP;
  }
}
