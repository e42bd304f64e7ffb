/*
 * Holds one HUD placement, made up of an id, pixel offsets from an anchor and a text alignment,
 * along with the integer codes Hud switches on for eight clockwise anchors and three alignments.
 */
package bre.fpsreducer.gui;

public class HudPos {
  public final int id;
  public int offsetX;
  public int offsetY;
  public int alignment;//0:左 1:右 2:中央

  public static final int TOPLEFT = 1;
  public static final int TOPCENTER = 2;
  public static final int TOPRIGHT = 3;
  public static final int CENTERRIGHT = 4;
  public static final int BOTTOMRIGHT = 5;
  public static final int BOTTOMCENTER = 6;
  public static final int BOTTOMLEFT = 7;
  public static final int CENTERLEFT = 8;

  public static final int HUD_ALIGN_LEFT = 0;
  public static final int HUD_ALIGN_RIGHT = 1;
  public static final int HUD_ALIGN_CENTER = 2;



  public HudPos(int id){
    this.id = id;
  }

  public void setOffset(int x, int y){
    this.offsetX = x;
    this.offsetY = y;
  }

  /**
   * Makes a new object with the same id, offsets and alignment, so later edits to it leave this
   * one unchanged.
   */
  public HudPos copy(){
    HudPos temp = new HudPos(this.id);
    temp.setOffset(this.offsetX, this.offsetY);
    temp.alignment = alignment;
    return temp;
  }
}
