/*
 * Draws a one- or two-line FPS/CPU readout at a configurable screen anchor and, for placement
 * editing, an outline box with a line back to that anchor. Callers pass numbers to setFPSCPUData,
 * then update or updateHudText rebuilds the strings and their alignment offsets, and drawHud
 * places and prints them. updateBoxPosition works out the outline's screen rectangle from the same
 * anchor math plus the drag offset, and drawHudBox and drawLineToHudBox read that rectangle, so it
 * has to run before them. Layout reads CommonConfig.currentConfig on every call, while the colours
 * are fixed from globalConfig when the shared instance is built.
 */
package bre.fpsreducer.gui;

import bre.fpsreducer.config.CommonConfig;
import bre.fpsreducer.handler.GuiOpenEventHandler;
import bre.fpsreducer.handler.WakeupEventHandler;
import bre.fpsreducer.utils.GlUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.GlStateManager;

public class Hud extends Gui {

  private String text;
  /**
   * Stored in unscaled units, already divided by hudScale, so that after the GL scale in drawHud
   * the text lands on the configured pixel position.
   */
  private float curPosX;
  private float curPosY;
  /**
   * Packed as 0xRRGGBB from the configured channels.
   */
  private int hudColor;
  private int reduction_hudColor;

  private Minecraft mc = Minecraft.func_71410_x();
  private FontRenderer fontRenderer = mc.field_71466_p;
  private boolean mouseOver;
  private int dragOffsetX;
  private int dragOffsetY;
  /**
   * Box edges in screen pixels, with scale and drag offset applied; only updateBoxPosition writes
   * them, and the hit test and the anchor line read them.
   */
  private int boxLeftX;
  private int boxRightX;
  private int boxBottomY;
  private int boxTopY;
  private int curFPS;
  private double cpuLoad;

  /**
   * Built when the class loads, so both colours reflect globalConfig at that moment; later colour
   * changes do not reach this instance.
   */
  private static Hud INSTANCE = new Hud();
  private String hudText1;
  private String hudText1_reduction;
  private String hudText2;
  /**
   * Zero or negative shifts in unscaled units, added to curPosX so that right- or centre-aligned
   * text ends at, or is centred on, the anchor point.
   */
  private int hudText1AlignOffset;
  private int hudText1_reductionAlignOffset;
  private int hudText2AlignOffset;




  public Hud(){
    // Each channel is expected in 0..255, e.g. red 255, green 128, blue 0 gives 0xFF8000; a larger
    // value would spill into the next channel's bits.
    hudColor = CommonConfig.globalConfig.hudColorRed << 16 |
               CommonConfig.globalConfig.hudColorGreen << 8 |
               CommonConfig.globalConfig.hudColorBlue;
    reduction_hudColor = CommonConfig.globalConfig.hudReductionColorRed << 16 |
                         CommonConfig.globalConfig.hudReductionColorGreen << 8 |
                         CommonConfig.globalConfig.hudReductionColorBlue;
  }

  public static Hud getInstance(){
    return INSTANCE;
  }

  public void setFPSCPUData(int fps, double cpuload){
    this.curFPS = fps;
    this.cpuLoad = cpuload;
  }

  /**
   * Recomputes the position every call but prints whatever strings updateHudText last built.
   */
  public void drawHud(int scaledWidth, int scaledHeight){
    float renderScale = (float)CommonConfig.currentConfig.hudScale;

    this.updatePosition(scaledWidth, scaledHeight, renderScale);

    // The push and the pop further down are guarded by the same test, which keeps the matrix stack
    // balanced.
    if(renderScale != 1f){
      GlStateManager.func_179094_E();
      GlStateManager.func_179152_a(renderScale, renderScale, 0f);
    }
    // The reduction flag switches to the alternate text, offset and colour; the second line always
    // uses the normal colour.
    if(WakeupEventHandler.reduceFPS){
      this.fontRenderer.func_175063_a(this.hudText1_reduction, (int)this.curPosX + this.hudText1_reductionAlignOffset, (int)this.curPosY, reduction_hudColor);
    }else{
      this.fontRenderer.func_175063_a(this.hudText1, (int)this.curPosX + this.hudText1AlignOffset, (int)this.curPosY, hudColor);
    }
    if(CommonConfig.currentConfig.hudInfo == 3){
      this.fontRenderer.func_175063_a(this.hudText2, (int)this.curPosX + this.hudText2AlignOffset, (int)this.curPosY + this.fontRenderer.field_78288_b, hudColor);
    }

    if(renderScale != 1f){
      GlStateManager.func_179121_F();
    }
  }

  /**
   * The width comes from a fixed template of zero digits chosen by hudInfo, so the box does not
   * change size as the numbers change; the default template covers modes 3 to 5.
   */
  public void updateBoxPosition(int scaledWidth, int scaledHeight){
    int widthWidest = 0;
    int heightMax = 0;
    String maxTextString;
    float renderScale = (float)CommonConfig.currentConfig.hudScale;


    switch (CommonConfig.currentConfig.hudInfo){
      case 1:
        maxTextString = "FPS: 000, CPU: 000%";
        break;

      case 2:
        maxTextString = "000, 000%";
        break;

      default:
        maxTextString = "CPU: 000%";
        break;
    }

    if(CommonConfig.currentConfig.hudInfo == 3){
      // Mode 3 stacks two lines, so the height doubles before the 2 is taken off.
      heightMax = this.fontRenderer.field_78288_b*2 - 2;
    }else{
      heightMax = this.fontRenderer.field_78288_b-2;
    }

    widthWidest = this.fontRenderer.func_78256_a(maxTextString) - 1;

    int textAlignOffsetX = 0;
    switch (CommonConfig.currentConfig.curHudPos.alignment){
      case HudPos.HUD_ALIGN_LEFT:
        textAlignOffsetX = 0;
        break;

      case HudPos.HUD_ALIGN_RIGHT:
        textAlignOffsetX = -widthWidest;
        break;

      case HudPos.HUD_ALIGN_CENTER:
        textAlignOffsetX = -widthWidest/2;
        break;
    }

    this.updatePosition(scaledWidth, scaledHeight, renderScale);

    // Unscaled position times scale gives screen pixels, then the drag offset is added; e.g.
    // TOPRIGHT, width 400, offX -10, scale 2 gives curPosX 195, and right alignment with widest 60
    // gives left (195-60)*2 = 270 and right 270+120 = 390.
    this.boxLeftX = Math.round((this.curPosX+textAlignOffsetX)*renderScale + this.dragOffsetX);
    this.boxRightX = Math.round((this.curPosX+textAlignOffsetX)*renderScale + this.dragOffsetX + widthWidest*renderScale);
    this.boxTopY = Math.round(this.curPosY*renderScale + this.dragOffsetY);
    this.boxBottomY = Math.round(this.curPosY*renderScale + this.dragOffsetY + heightMax*renderScale);
  }

  /**
   * Does nothing while the HUD is disabled; the hit test uses the rectangle from the last
   * updateBoxPosition, edges included, and keeps the result for isMouseOver.
   */
  public void drawHudBox(int scaledWidth, int scaledHeight, int mouseX, int mouseY, boolean mouseDown){
    int boxColor;

    if(!CommonConfig.currentConfig.hudEnabled){
      return;
    }

    this.mouseOver = (mouseX >= boxLeftX && mouseX <= boxRightX && mouseY >= boxTopY && mouseY <= boxBottomY);
    if(this.mouseOver || mouseDown){
      // The highlight colour is used while hovered or while a drag is in progress, so the box
      // stays highlighted even if the cursor outruns it.
      boxColor = 0xFFFF00FF;
    }else{
      boxColor = 0xFFFFFFFF;
    }

    this.drawLineToHudBox(scaledWidth, scaledHeight);

    drawRectFrame(boxLeftX, boxTopY, boxRightX, boxBottomY, boxColor);
  }

  public void drawLineToHudBox(int scaledWidth, int scaledHeight){
    if(!CommonConfig.currentConfig.hudEnabled){
      return;
    }
    //GUIの矩形支点からドロップ位置まで線を引く
    float zLevel = -10f;
    float width = 0.5f;
    int posX;

    // The line meets the box at its alignment edge: left edge, right edge, or the midpoint of the
    // two.
    switch (CommonConfig.currentConfig.curHudPos.alignment){
      case HudPos.HUD_ALIGN_LEFT:
        posX = this.boxLeftX;
        break;

      case HudPos.HUD_ALIGN_RIGHT:
        posX = this.boxRightX;
        break;

      case HudPos.HUD_ALIGN_CENTER:
        // E.g. left 270 and right 390 give 330.
        posX = Math.round((this.boxLeftX + this.boxRightX)/2f);
        break;

      default:
        posX = this.boxLeftX;
    }

    GlUtils.pushState();
    GlUtils.setColor4f(1f, 1f, 1f, 1f);
    // Top anchors join the box top, bottom anchors the box bottom, and the two side-centre anchors
    // the box's vertical middle; an anchor code with no case draws no line, but the state is still
    // pushed and popped.
    switch (CommonConfig.currentConfig.getHudReferencePos()){
      case HudPos.TOPLEFT:
        GlUtils.drawLine(0, 0,
                         posX, this.boxTopY, zLevel, width);
        break;

      case HudPos.TOPCENTER:
        GlUtils.drawLine(Math.round(scaledWidth/2f), 0,
                         posX, this.boxTopY, zLevel, width);
        break;

      case HudPos.TOPRIGHT:
        GlUtils.drawLine(scaledWidth, 0,
                         posX, this.boxTopY, zLevel, width);
        break;

      case HudPos.CENTERRIGHT:
        GlUtils.drawLine(scaledWidth, Math.round(scaledHeight/2f),
                         posX, Math.round((this.boxTopY + this.boxBottomY)/2f), zLevel, width);
        break;

      case HudPos.BOTTOMRIGHT:
        GlUtils.drawLine(scaledWidth, scaledHeight,
                         posX, this.boxBottomY, zLevel, width);
        break;

      case HudPos.BOTTOMCENTER:
        GlUtils.drawLine(Math.round(scaledWidth/2f), scaledHeight,
                         posX, this.boxBottomY, zLevel, width);
        break;

      case HudPos.BOTTOMLEFT:
        GlUtils.drawLine(0, scaledHeight,
                         posX, this.boxBottomY, zLevel, width);
        break;

      case HudPos.CENTERLEFT:
        GlUtils.drawLine(0, Math.round(scaledHeight/2f),
                         posX, Math.round((this.boxTopY + this.boxBottomY)/2f), zLevel, width);
        break;
    }
    GlUtils.popState();
  }

  /**
   * Modes: 1 is prefixed FPS plus CPU, 2 is bare numbers, 3 is FPS with CPU on a second line, 4 is
   * FPS only, 5 is CPU only; any other value leaves the previous strings untouched.
   */
  public void updateHudText(){

    switch (CommonConfig.currentConfig.hudInfo){
      case 1:
        this.hudText1 = CommonConfig.globalConfig.hudPreText + this.curFPS + ", " + "CPU: " + this.cpuLoadValStr(this.cpuLoad);
        this.hudText1_reduction = CommonConfig.globalConfig.hudReductionPreText + this.curFPS + ", " + "CPU: " + this.cpuLoadValStr(this.cpuLoad);
        break;
      case 2:
        this.hudText1 = "" + this.curFPS + ", " + this.cpuLoadValStr(this.cpuLoad);
        // Modes 2 and 5 carry no prefix, so the reduction text is identical and only the colour
        // tells the states apart.
        this.hudText1_reduction = this.hudText1;
        break;
      case 3:
        this.hudText2 = "CPU: " + this.cpuLoadValStr(this.cpuLoad);
        // 1行目はケース4と共通
      case 4:
        this.hudText1 = CommonConfig.globalConfig.hudPreText + this.curFPS;
        this.hudText1_reduction = CommonConfig.globalConfig.hudReductionPreText + this.curFPS;
        break;
      case 5:
        this.hudText1 = "CPU: " + this.cpuLoadValStr(this.cpuLoad);
        this.hudText1_reduction = this.hudText1;
        break;
    }

    this.updateAlignOffset();
  }

  /**
   * Negative load shows n/a; below 10 it is truncated, not rounded, to one decimal, e.g. 9.99
   * becomes 99/10f = 9.9; from 10 up it is truncated to a whole number, e.g. 57.9 gives 57%.
   */
  private String cpuLoadValStr(double load){
    if(load < 0){
      return "n/a";
    }else if(load < 10){
      //6.6346434 を 6.6% にする
      return String.valueOf((int)(load*10)/10f) + "%";
    }else{
      return String.valueOf((int)load) + "%";
    }

  }

  /**
   * Left alignment and any unknown value give zero offsets; right uses the negative string width,
   * centre half of it.
   */
  public void updateAlignOffset(){

    switch (CommonConfig.currentConfig.curHudPos.alignment){
      case HudPos.HUD_ALIGN_LEFT:
      default:
        this.hudText1AlignOffset = 0;
        this.hudText1_reductionAlignOffset = 0;
        this.hudText2AlignOffset = 0;
        break;

      case HudPos.HUD_ALIGN_RIGHT:
        this.hudText1AlignOffset = -this.fontRenderer.func_78256_a(hudText1);
        this.hudText1_reductionAlignOffset = -this.fontRenderer.func_78256_a(hudText1_reduction);
        if(CommonConfig.currentConfig.hudInfo == 3){
          this.hudText2AlignOffset = -this.fontRenderer.func_78256_a(hudText2);
          // In mode 3 all three offsets take the most negative value, so both lines share one left
          // edge set by the widest string, e.g. widths 40, 46 and 30 with right alignment all
          // become -46.
          int minOffset = Math.min(this.hudText1_reductionAlignOffset, this.hudText1AlignOffset);
          minOffset = Math.min(minOffset, this.hudText2AlignOffset);
          this.hudText1_reductionAlignOffset = minOffset;
          this.hudText2AlignOffset = minOffset;
          this.hudText1AlignOffset = minOffset;
        }
        break;

      case HudPos.HUD_ALIGN_CENTER:
        this.hudText1AlignOffset = -this.fontRenderer.func_78256_a(hudText1)/2;
        this.hudText1_reductionAlignOffset = -this.fontRenderer.func_78256_a(hudText1_reduction)/2;
        if(CommonConfig.currentConfig.hudInfo == 3){
          this.hudText2AlignOffset = -this.fontRenderer.func_78256_a(hudText2)/2;
          int minOffset = Math.min(this.hudText1_reductionAlignOffset, this.hudText1AlignOffset);
          minOffset = Math.min(minOffset, this.hudText2AlignOffset);
          this.hudText1_reductionAlignOffset = minOffset;
          this.hudText2AlignOffset = minOffset;
          this.hudText1AlignOffset = minOffset;
        }
        break;
    }
  }

  /**
   * updateHudText already ends with updateAlignOffset, so here the offsets are computed twice.
   */
  public void update(){
    this.updateHudText();
    this.updateAlignOffset();
  }

  /**
   * Anchor plus offset is divided by the render scale because drawing happens after the GL scale;
   * bottom and side-centre anchors also subtract the block height in unscaled units, e.g.
   * BOTTOMRIGHT with height 240, offY -5, scale 2 and a block height of 9 gives 235/2 - 8 = 109.5.
   * An unknown anchor code leaves the previous position.
   */
  private void updatePosition(int scaledWidth, int scaledHeight, float renderScale){
    HudPos curHudPos = CommonConfig.currentConfig.curHudPos;
    int offX = curHudPos.offsetX;
    int offY = curHudPos.offsetY;
    int heightMax;

    if(CommonConfig.currentConfig.hudInfo == 3){
      heightMax = this.fontRenderer.field_78288_b*2;
    }else{
      heightMax = this.fontRenderer.field_78288_b;
    }

    switch (CommonConfig.currentConfig.getHudReferencePos()){

      case HudPos.TOPLEFT:
        this.curPosX = offX/renderScale;
        this.curPosY = offY/renderScale;
        break;

      case HudPos.TOPCENTER:
        // scaledWidth/2 is integer division, so an odd width such as 427 gives 213.
        this.curPosX = (scaledWidth/2 + offX)/renderScale;
        this.curPosY = offY/renderScale;
        break;

      case HudPos.TOPRIGHT:
        this.curPosX = (scaledWidth + offX)/renderScale;
        this.curPosY = offY/renderScale;
        break;

      case HudPos.CENTERRIGHT:
        this.curPosX = (scaledWidth + offX)/renderScale;
        this.curPosY = (scaledHeight/2 + offY)/renderScale - heightMax/2;
        break;

      case HudPos.BOTTOMRIGHT:
        this.curPosX = (scaledWidth + offX)/renderScale;
        this.curPosY = (scaledHeight + offY)/renderScale - (heightMax-1);
        break;

      case HudPos.BOTTOMCENTER:
        this.curPosX = (scaledWidth/2 + offX)/renderScale;
        this.curPosY = (scaledHeight + offY)/renderScale - (heightMax-1);
        break;

      case HudPos.BOTTOMLEFT:
        this.curPosX = (offX)/renderScale;
        this.curPosY = (scaledHeight + offY)/renderScale - (heightMax-1);
        // チャット欄が開いているときは設定に応じてその上へ逃がす
        if(GuiOpenEventHandler.guiChatOpened){
          // The limit sits 15 scaled pixels above the bottom edge; only mode 2 moves the text up
          // to it, while mode 1 or any other value leaves it where it is.
          float yTemp = (scaledHeight - 15)/renderScale - (heightMax-1);
          if(this.curPosY > yTemp){
            switch (CommonConfig.currentConfig.hudBehindChatBox){

              case 1:
                break;
              case 2:
                this.curPosY = yTemp;
            }
          }
        }
        break;

      case HudPos.CENTERLEFT:
        this.curPosX = (offX)/renderScale;
        this.curPosY = (scaledHeight/2 + offY)/renderScale - heightMax/2;
        break;
    }
  }

  /**
   * The inherited Gui calls draw the two horizontal edges at y1 and y2 and the two vertical edges
   * at x1 and x2.
   */
  private void drawRectFrame(int x1, int y1, int x2, int y2, int color){
    this.func_73730_a(x1, x2, y1, color);
    this.func_73730_a(x1, x2, y2, color);
    this.func_73728_b(x1, y1, y2, color);
    this.func_73728_b(x2, y1, y2, color);
  }

  /**
   * Returns the box's left screen edge, not the text position.
   */
  public int getPosX(){
    return this.boxLeftX;
  }

  public int getPosY(){
    return this.boxTopY;
  }

  /**
   * The values last only until the next drawHud or updateBoxPosition, since both recompute the
   * position from config.
   */
  public void setPos(int posX, int posY){
    this.curPosX = posX;
    this.curPosY = posY;
  }

  /**
   * In screen pixels, added after scaling, so the box follows the cursor regardless of hudScale.
   */
  public void setDragOffset(int x, int y){
    this.dragOffsetX = x;
    this.dragOffsetY = y;
  }

  //設定のオフセットにドラッグオフセットを加えた値
  public int getBoxPosX(){
    return CommonConfig.currentConfig.curHudPos.offsetX + this.dragOffsetX;
  }

  /**
   * Vertical counterpart of getBoxPosX.
   */
  public int getBoxPosY(){
    return CommonConfig.currentConfig.curHudPos.offsetY + this.dragOffsetY;
  }

  /**
   * Reflects the last drawHudBox call; while the HUD is disabled that call returns early, so the
   * old value remains.
   */
  public boolean isMouseOver(){
    return this.mouseOver;
  }
}
