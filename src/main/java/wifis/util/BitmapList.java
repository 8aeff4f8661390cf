/*
 * Holds the game's bitmaps as public static fields and loads and frees them in groups, one group
 * per screen or play phase. Most get methods fill a set of fields through ImageTools.getImage with
 * an image name, a .bin pack and a position, where the position is either a literal or an entry of
 * a BitmapPosition table. The matching clean method recycles the same fields through cleanBitmap.
 * Some loaders read GameParam (GRADE, getLevel, BULLET_HAVE, EVOLVE, cloudIndex) and
 * EnemyList.ENEMYTIME, so that state must be set before they run. Some groups share objects: award
 * points at run_success, nameStore[10] and [11] reuse menu_out, and bird loads are tracked in
 * birdIsBuild.
 */
package wifis.util;

import android.graphics.Bitmap;

public class BitmapList {
    /**
     * All fields are static and start null. A field stays null until its loader runs. After a
     * clean method it still refers to the recycled bitmap, so a group must not be drawn between
     * its clean call and its next load.
     */
    public static Bitmap itemNEW, itemSJ, itemWJ, itemWQ;
    public static Bitmap bird_dian, bird_leg_right, bird_leg_left;
    public static Bitmap bird_dung_y, bird_dung_g, bird_dung_s, bird_halo_1, bird_halo_2;
    public static Bitmap loclew, logo, load, menu_back, menu_button_plan;
    /**
     * Array fields get fixed lengths inside their loaders, not here. A loader replaces the whole
     * array, so the bitmaps of the old array are freed only if the matching clean method runs
     * before the reload.
     */
    public static Bitmap[] menu_points, menu_out, maomaochong, award, award_1, award_clew, train, menu_down_part;
    /**
     * With C-style declarators, maomaochong_0 is a single Bitmap, while every other name on this
     * line carries [] and is a Bitmap array.
     */
    public static Bitmap maomaochong_0, rabbit_0[], rabbit_1[], rabbit_2[], rabbit_3[], rabbit_4[], rabbit_gas[], rabbit_arm[];
    public static Bitmap[] rabbit_vomit, rabbit_gun, rabbit_dribble, pop;
    public static Bitmap yusan, sun, jingbao, arrow, score, combo, highscore, colon;
    public static Bitmap jinyumao, huangguan;
    public static Bitmap skill_shenxiancao, skill_timestop_1, skill_timestop_2, skill_dianliu_1, skill_dianliu_2;
    public static Bitmap skill_mushroom;
    public static Bitmap bullet_tutuball_1;
    public static Bitmap bullet_pichuaizi_1, bullet_pichuaizi_2;
    public static Bitmap bullet_dangao_1,bullet_dangao_2;
    public static Bitmap bullet_pingguo_1, bullet_pingguo_2;
    public static Bitmap bullet_zhuqingting_1, bullet_zhuqingting_2;
    public static Bitmap bullet_chengzi,bullet_chengzili;
    public static Bitmap bullet_huoba_1,bullet_huoba_2,bullet_huoba_c;
    public static Bitmap bullet_stone_1;
    public static Bitmap bullet_qipao_1,bullet_qipao_2;
    public static Bitmap bullet_dart_1, bullet_dart_3;
    public static Bitmap bullet_sinker_1;
    public static Bitmap bullet_tennis_1;
    public static Bitmap bullet_water_1, bullet_water_4;
    public static Bitmap bullet_grape;
    public static Bitmap bullet_zhuantou, bullet_zhuantoukuai;
    public static Bitmap bullet_xiangjiao,bullet_xiangjiaokuai;
    public static Bitmap bullet_yilaguan;
    public static Bitmap bullet_dingshizhadan;
    public static Bitmap bullet_youtong, bullet_youdi_1, bullet_youdi_2;
    public static Bitmap bullet_shuazi,bullet_shuazi_xx;
    public static Bitmap bullet_grape_pellet, bullet_grape_branch;
    public static Bitmap radish,radish1,radish2, radish3, runFui_1, runFui_2, runFui_3, runFui_4, runFui_pole, pauseButton;
    public static Bitmap run_getSuccess;
    /**
     * runBacks holds one background per level slot. getRunMove allocates six slots, which bounds
     * the level index that getRunMove, getNextBack and getOtherBack can use.
     */
    public static Bitmap[] icons, runBacks, run_success, run_cue, bag, ready, pause;
    public static Bitmap[] bear_talk, dirLF, word_score, shops;
    public static Bitmap effect_bird_fart, effect_dot, effect_dot_black, effect_youtong_1;
    public static Bitmap[] level_names, success_help, effect_bullet_soot;
    public static Bitmap num_0, num_1, num_2, num_coin;
    /**
     * Each name on this line carries [], so all four are arrays.
     */
    public static Bitmap effect_bird_blast[], effect_bullet_star[], effect_dingshi[], effect_fire[];
    public static Bitmap[] gameTips, nameStore;
    public static Bitmap[] over, lose_beat, lose, bird_name, win, win_list, win_rank, win_expr;
    /**
     * Both names carry [], so bird_hp and bird_swoon are arrays.
     */
    public static Bitmap bird_hp[], bird_swoon[];
    public static Bitmap win2, win3, win5;
    public static Bitmap menu_left, menu_left_bear_e, menu_left_bear_b, menu_left_bear_se, menu_right, menu_up;
    public static Bitmap menu_left_bear;
    public static Bitmap bird_mq_wing, bird_mq_wing_left, bird_mq_body;
    public static Bitmap bird_xq_wing, bird_xq_wing_left, bird_xq_body;
    public static Bitmap bird_gz_wing, bird_gz_wing_left, bird_gz_body;
    public static Bitmap bird_yz_wing, bird_yz_wing_left, bird_yz_body, bird_nest;
    public static Bitmap bird_cn_wing, bird_cn_wing_left, bird_cn_body;
    public static Bitmap bird_wy_wing, bird_wy_wing_left, bird_wy_body;
    public static Bitmap bird_ly_wing, bird_ly_body, bird_ly_light;
    public static Bitmap bird_fn_wing, bird_fn_wing_left, bird_fn_body;
    public static Bitmap bird_yy_phantasm, bird_yy_body;
    public static Bitmap[] bird_wy_split, bird_fn_flash;
    public static Bitmap[] menu_balloon;
    public static Bitmap bird_xh_wing, bird_xh_wing_left, bird_xh_body;
    public static Bitmap bird_xh_leg_right, bird_xh_leg_left;
    public static Bitmap[] bird_kq_tail, bird_dy_tenia, bird_dy_wing_2;
    public static Bitmap bird_yw_wing, bird_yw_wing_left, bird_yw_body;
    public static Bitmap bird_mty_wing, bird_mty_wing_left, bird_mty_body;
    public static Bitmap bird_kq_wing, bird_kq_wing_left, bird_kq_body;
    public static Bitmap bird_dy_wing, bird_dy_wing_left, bird_dy_body;
    public static Bitmap bird_th_wing_left,bird_th_wing,bird_th_body,bird_th_mouth;
    public static Bitmap bird_tj_wing,bird_tj_wing_left,bird_tj_body;
    public static Bitmap bird_fh_wing,bird_fh_wing_left,bird_fh_body;
    /**
     * All four phoenix-named fields here are arrays, filled only by the KIND_BIRD_FH case of
     * getBirdForKind, except bird_fh_fire, which getSuccessBirdAndOther also fills.
     */
    public static Bitmap bird_fh_die[],bird_fh_egg[],bird_fh_fire[],bird_fh_rebirth[];
    /**
     * Only level_point carries [], so it is the single array among these five fields.
     */
    public static Bitmap level_name,level_cup,level_point[],level_num,level_mh;
    public static Bitmap[] menu_right_level;
    public static Bitmap[] abouts;
    public static Bitmap[] clouds;
    public static Bitmap[] menu_ufo;
    public static Bitmap menu_up_help1,menu_up_help2,menu_up_help3,menu_up_help4;
    public static Bitmap menu_button_up_bz,menu_button_up_fh;
    public static Bitmap menu_button_left_ck,menu_button_left_fh;
    public static Bitmap[] skill_cards;
    public static Bitmap[] menu_down;


    /**
     * Loads two startup images from the same pack, lo.bin, at positions 0 and 21473. It also loads
     * loclew through the one-argument getImage, which takes only a file name and is the same call
     * getMap uses.
     */
    public static void getLo() {
        logo = ImageTools.getImage("gy/logo.png", "gy/menu/lo.bin", 0);
        load = ImageTools.getImage("gy/load.png", "gy/menu/lo.bin", 21473);
        loclew = ImageTools.getImage("net_00.png");
    }

    public static void getMenu() {
        int len;
        menu_back = ImageTools.getImage("menu/menu_0.png", "gy/menu/menu_0.bin", 162437);

        menu_points = new Bitmap[9];
        len = menu_points.length;
        // Positions run backwards through menuB. At i = 0 it loads menu_0_1.png with menuB[9], and
        // at i = 8 it loads menu_0_9.png with menuB[1]. menuB[0] is not read here.
        for (int i = 0; i < len; i++) {
            menu_points[i] = ImageTools.getImage("menu/menu_0_" + (i + 1) + ".png", "gy/menu/menu_0.bin", BitmapPosition.menuB[9-i]);
        }
        menu_out = new Bitmap[3];
        // Slot 0 comes from the menu pack and slots 1 and 2 come from yesno.bin. reName later
        // reuses slots 1 and 2, so their order matters.
        menu_out[0] = ImageTools.getImage("menu/menu_5.png", "gy/menu/menu_0.bin", 0);
        menu_out[1] = ImageTools.getImage("pause/pause_8.png", "gy/menu/yesno.bin", 0);
        menu_out[2] = ImageTools.getImage("pause/pause_7.png", "gy/menu/yesno.bin", 1285);
    }

    /**
     * Recycles the three menu groups. nameStore[10] and [11] can point at the same objects as
     * menu_out[1] and [2], so this also invalidates those rename slots.
     */
    public static void cleanMenu() {
        cleanBitmap(menu_back);
        cleanBitmap(menu_points);
        cleanBitmap(menu_out);
    }

    /**
     * Fills seventeen slots with a fixed mapping from file to slot and position that does not
     * follow file order. For example, slot 0 takes menu0_6.png with renameB[3], and slot 5 takes
     * menu0_9.png with renameB[0]. Slots 10 and 11 are not read from rename.bin but shared with
     * menu_out.
     */
    public static void reName() {
        nameStore = new Bitmap[17];

        nameStore[0] = ImageTools.getImage("menu/rename/menu0_6.png", "gy/menu/rename.bin", BitmapPosition.renameB[3]);
        nameStore[1] = ImageTools.getImage("menu/rename/menu0_7.png", "gy/menu/rename.bin", BitmapPosition.renameB[2]);
        nameStore[2] = ImageTools.getImage("menu/rename/menu0_8.png", "gy/menu/rename.bin", BitmapPosition.renameB[1]);
        nameStore[3] = ImageTools.getImage("menu/rename/menu0_13.png", "gy/menu/rename.bin", BitmapPosition.renameB[6]);
        nameStore[4] = ImageTools.getImage("menu/rename/menu0_14.png", "gy/menu/rename.bin", BitmapPosition.renameB[5]);
        nameStore[5] = ImageTools.getImage("menu/rename/menu0_9.png", "gy/menu/rename.bin", BitmapPosition.renameB[0]);
        nameStore[6] = ImageTools.getImage("menu/rename/menu0_10.png", "gy/menu/rename.bin", BitmapPosition.renameB[9]);
        nameStore[7] = ImageTools.getImage("menu/rename/menu0_11.png", "gy/menu/rename.bin", BitmapPosition.renameB[8]);
        nameStore[8] = ImageTools.getImage("menu/rename/menu0_12.png", "gy/menu/rename.bin", BitmapPosition.renameB[7]);
        nameStore[9] = ImageTools.getImage("menu/rename/menu0_15.png", "gy/menu/rename.bin", BitmapPosition.renameB[4]);
        // Slots 12 to 15 hold the k images. Slot 14 takes k.png with renameB[10] and slot 15 takes
        // k-2.png with renameB[13], so slot order does not match the statement order.
        nameStore[12] = ImageTools.getImage("menu/rename/k-4.png", "gy/menu/rename.bin", BitmapPosition.renameB[11]);
        nameStore[13] = ImageTools.getImage("menu/rename/k-3.png", "gy/menu/rename.bin", BitmapPosition.renameB[12]);
        nameStore[15] = ImageTools.getImage("menu/rename/k-2.png", "gy/menu/rename.bin", BitmapPosition.renameB[13]);
        nameStore[14] = ImageTools.getImage("menu/rename/k.png", "gy/menu/rename.bin", BitmapPosition.renameB[10]);
        nameStore[16] = ImageTools.getImage("gy/fname.png", "gy/menu/fna.bin", 0);

        // getMenu must already have allocated menu_out, or reading menu_out[1] throws
        // NullPointerException. The two yes/no images are then shared between both arrays, not
        // loaded a second time.
        nameStore[10] = menu_out[1];
        nameStore[11] = menu_out[2];

        // If either shared image is null, both slots are reloaded from yesno.bin with the same
        // names and positions getMenu uses. The test checks only for null, so an image that is
        // recycled but not null is kept.
        if (nameStore[10] == null || nameStore[11] == null) {
            nameStore[10] = ImageTools.getImage("pause/pause_8.png", "gy/menu/yesno.bin", 0);
            nameStore[11] = ImageTools.getImage("pause/pause_7.png", "gy/menu/yesno.bin", 1285);
        }
        // ImageTools.close is called once the whole rename group has been requested.
        ImageTools.close();

    }

    /**
     * Builds the achievement menu. menu_down, train and dirLF come from awardmenu.bin and use
     * awardmenuB[0] through awardmenuB[15] once each. Two number images come from
     * awardmenunum.bin, and 23 award_1 frames come from awex.bin.
     */
    public static void getSuccess() {
        //加载顺序、成就菜单
        menu_down = new Bitmap[10];
        // Slots are filled out of order. Slots 2 and 3 are set further down from a different pack,
        // so they stay null until those statements run.
        menu_down[0] = ImageTools.getImage("menu/awardMenu/menu_3.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[15]);
        menu_down[1] = ImageTools.getImage("menu/awardMenu/menu_3_1.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[14]);
        menu_down[4] = ImageTools.getImage("menu/awardMenu/menu_3_12.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[12]);
        menu_down[5] = ImageTools.getImage("menu/awardMenu/menu_3_2.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[7]);
        menu_down[6] = ImageTools.getImage("menu/awardMenu/menu_3_4.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[5]);
        menu_down[7] = ImageTools.getImage("menu/awardMenu/menu_3_3.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[6]);
        menu_down[8] = ImageTools.getImage("menu/awardMenu/menu_3_15.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[10]);
        menu_down[9] = ImageTools.getImage("menu/awardMenu/menu_3_16.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[9]);
        train = new Bitmap[6];
        train[0] = ImageTools.getImage("menu/awardMenu/menu_3_7.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[2]);
        train[1] = ImageTools.getImage("menu/awardMenu/menu_3_8.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[1]);
        train[2] = ImageTools.getImage("menu/awardMenu/menu_3_9.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[0]);
        train[3] = ImageTools.getImage("menu/awardMenu/menu_3_14.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[11]);
        train[4] = ImageTools.getImage("menu/awardMenu/menu_3_10.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[13]);
        train[5] = ImageTools.getImage("menu/awardMenu/menu_3_17.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[8]);
        dirLF = new Bitmap[2];
        dirLF[0] = ImageTools.getImage("menu/awardMenu/menu_3_5.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[4]);
        dirLF[1] = ImageTools.getImage("menu/awardMenu/menu_3_6.png", "gy/menu/awardmenu.bin", BitmapPosition.awardmenuB[3]);
        // These two requests use the same names, pack and positions as level_num and level_mh in
        // getLevel. They are separate calls, so each group keeps and recycles its own result.
        menu_down[2] = ImageTools.getImage("menu/awardMenu/menu_3_11.png", "gy/awardmenu/awardmenunum.bin", BitmapPosition.awardmenunumB[1]);
        menu_down[3] = ImageTools.getImage("menu/awardMenu/menu_3_13.png", "gy/awardmenu/awardmenunum.bin", BitmapPosition.awardmenunumB[0]);
        // award is not loaded here. It points at the run_success array built by getShowSuccess, so
        // getShowSuccess must run first or award is null. cleanSuccess leaves award alone, since
        // recycling it would also recycle run_success.
        award = run_success;//成就数字
        award_1 = new Bitmap[23];
        for(int i=0;i<award_1.length;i++){
            // Entry i is award_(i+10)_1.png at awexB[22 - i]. So i = 0 uses award_10_1.png with
            // awexB[22], and i = 22 uses award_32_1.png with awexB[0].
            award_1[i]= ImageTools.getImage("menu/award/award_"+(i+10)+"_1.png","gy/awardmenu/awex.bin",BitmapPosition.awexB[award_1.length-i-1]);
        }
        ImageTools.close();

    }

    /**
     * Recycles every array this group allocated except award, which belongs to run_success.
     */
    public static void cleanSuccess() {
        cleanBitmap(menu_down);
        cleanBitmap(train);
        cleanBitmap(dirLF);
        cleanBitmap(award_1);
    }

    /**
     * All images come from ufo.bin, and the indices cover ufoB[0] through ufoB[27] exactly once.
     * Indices 0 to 5 are the help and button images, 6 to 14 are menu_ufo, 15 is menu_up, and 16
     * to 27 are abouts.
     */
    public static void getUfo() {
        //加载顺序、关于菜单
        menu_ufo = new Bitmap[9];
        for (int i = 0; i < 9; i++) {
            // i runs from 0 to 8 with ufoB[14 - i]. So menu_4_11.png takes ufoB[14] and
            // menu_4_19.png takes ufoB[6].
            menu_ufo[i] = ImageTools.getImage("menu/ufo/menu_4_" + (i + 11) + ".png", "gy/menu/ufo.bin", BitmapPosition.ufoB[14-i]);
        }
        menu_up = ImageTools.getImage("menu/menu_4.png", "gy/menu/ufo.bin", BitmapPosition.ufoB[15]);
        menu_up_help1 = ImageTools.getImage("menu/ufo/menu_4_20.png", "gy/menu/ufo.bin", BitmapPosition.ufoB[5]);
        menu_up_help2 = ImageTools.getImage("menu/ufo/menu_4_21.png", "gy/menu/ufo.bin", BitmapPosition.ufoB[4]);
        menu_up_help3 = ImageTools.getImage("menu/ufo/menu_4_22.png", "gy/menu/ufo.bin", BitmapPosition.ufoB[3]);
        menu_up_help4 = ImageTools.getImage("menu/ufo/menu_4_23.png", "gy/menu/ufo.bin", BitmapPosition.ufoB[2]);
        menu_button_up_bz = ImageTools.getImage("menu/ufo/menu_4_24.png", "gy/menu/ufo.bin", BitmapPosition.ufoB[1]);
        menu_button_up_fh = ImageTools.getImage("menu/ufo/menu_4_25.png", "gy/menu/ufo.bin", BitmapPosition.ufoB[0]);
        abouts = new Bitmap[12];
        for(int i=0;i<abouts.length;i++){
            // The index is abouts.length + 15 - i, which equals 27 - i. about_10.png takes
            // ufoB[27], and about_21.png at i = 11 takes ufoB[16]. Changing the array length
            // shifts every index.
            abouts[i]= ImageTools.getImage("menu/about/about_"+(i+10)+".png","gy/menu/ufo.bin",BitmapPosition.ufoB[abouts.length+15-i]);
        }
    }

    /**
     * Recycles exactly the fields that getUfo assigns.
     */
    public static void cleanUfo() {
        cleanBitmap(menu_ufo);
        cleanBitmap(menu_up);
        cleanBitmap(menu_up_help1);
        cleanBitmap(menu_up_help2);
        cleanBitmap(menu_up_help3);
        cleanBitmap(menu_up_help4);
        cleanBitmap(menu_button_up_bz);
        cleanBitmap(menu_button_up_fh);
        cleanBitmap(abouts);
    }

    /**
     * Loads the shop screen from shop.bin, then calls getItem for the item grid. The shopB indices
     * used cover 0 to 27: 0 to 2 for the bear expressions, 3 to 10 for bear_talk, 11 and 12 for
     * the two buttons, 13 to 16 for menu_balloon, 17 and 18 for the bear and the panel, and 19 to
     * 27 for icons.
     */
    public static void getShop() {
        //加载顺序、商店
        menu_button_left_ck = ImageTools.getImage("menu/shop/menu_2_16.png", "gy/menu/shop.bin", BitmapPosition.shopB[12]);
        menu_button_left_fh = ImageTools.getImage("menu/shop/menu_2_17.png", "gy/menu/shop.bin", BitmapPosition.shopB[11]);
        menu_left_bear = ImageTools.getImage("menu/shop/menu_2_11.png", "gy/menu/shop.bin", BitmapPosition.shopB[17]);
        menu_left_bear_e = ImageTools.getImage("menu/shop/menu_2_26.png", "gy/menu/shop.bin", BitmapPosition.shopB[2]);
        menu_left_bear_b = ImageTools.getImage("menu/shop/menu_2_27.png", "gy/menu/shop.bin", BitmapPosition.shopB[1]);
        menu_left_bear_se = ImageTools.getImage("menu/shop/menu_2_28.png", "gy/menu/shop.bin", BitmapPosition.shopB[0]);
        menu_left = ImageTools.getImage("menu/menu_2.png", "gy/menu/shop.bin", BitmapPosition.shopB[18]);
        menu_balloon = new Bitmap[4];
        for(int i=0;i<4;i++){
            // Balloon i is menu_2_(i+12).png at shopB[16 - i]. So i = 0 gives menu_2_12.png at
            // index 16, and i = 3 gives menu_2_15.png at index 13.
            menu_balloon[i]=ImageTools.getImage("menu/shop/menu_2_"+(i+12)+".png","gy/menu/shop.bin",BitmapPosition.shopB[16-i]);
        }
        bear_talk = new Bitmap[8];
        for(int i=0,len=bear_talk.length;i<len;i++){
            // bear_talk continues the file numbering from menu_2_18.png. At i = 7 it loads
            // menu_2_25.png with shopB[3].
            bear_talk[i]=ImageTools.getImage("menu/shop/menu_2_"+(i+18)+".png","gy/menu/shop.bin",BitmapPosition.shopB[10-i]);
        }
        icons = new Bitmap[9];
        for(int i=0,len=icons.length;i<len;i++){
            // icons are bitem_10.png to bitem_18.png, read from shopB[27] down to shopB[19].
            icons[i] = ImageTools.getImage("menu/shop/bitem_"+(i+10)+".png","gy/menu/shop.bin",BitmapPosition.shopB[27-i]);
        }
        // The item grid belongs to the shop group, so cleanShop calls cleanItem to match.
        getItem();
    }

    /**
     * Mirrors getShop field by field and ends with cleanItem.
     */
    public static void cleanShop() {
        cleanBitmap(menu_button_left_ck);
        cleanBitmap(menu_button_left_fh);
        cleanBitmap(menu_left_bear);
        cleanBitmap(menu_left_bear_e);
        cleanBitmap(menu_left_bear_b);
        cleanBitmap(menu_left_bear_se);
        cleanBitmap(menu_left);
        cleanBitmap(menu_balloon);
        cleanBitmap(bear_talk);
        cleanBitmap(icons);
        cleanItem();
    }

    /**
     * Loads 35 item images named item_10.png to item_44.png. The first 34 (q = 0 to 33) come from
     * item.bin at itemB[33 - q], so q = 0 uses itemB[33] and q = 33 uses itemB[0]. The last one, q
     * = 34 or item_44.png, is read from wj.bin at position 0.
     */
    public static void getItem() {
        shops = new Bitmap[35];
        for(int q=0,len=shops.length;q<len;q++){
            // The bound 34 matches the number of itemB entries used. If the array size grows
            // without moving this limit, the new items are read from wj.bin.
            if(q<34){
                shops[q]=ImageTools.getImage("menu/shop/item_"+(q+10)+".png","gy/menu/item.bin",BitmapPosition.itemB[33-q]);
            }else{
                shops[q]=ImageTools.getImage("menu/shop/item_"+(q+10)+".png","gy/menu/wj.bin",0);
            }
        }
    }

    /**
     * Recycles the shops array. getItem is reached through getShop, which is why cleanShop also
     * calls this.
     */
    public static void cleanItem() {
        cleanBitmap(shops);
    }

    public static void getItemWJ() {
    }

    /**
     * Loads the level-select screen. The panel and 24 level buttons come from level.bin, the cup
     * and two points from cuppoint.bin, and two number images from awardmenunum.bin. It then loads
     * all 30 level names.
     */
    public static void getLevel() {
        menu_right = ImageTools.getImage("menu/level/menu_1.png", "gy/menu/level.bin", BitmapPosition.levelB[24]);
        menu_right_level = new Bitmap[24];
        for(int i=0,len=menu_right_level.length;i<len;i++){
            // Button i is menu_1_(i+11).png at levelB[23 - i]. Together with menu_right at
            // levelB[24], this reads levelB[0] through levelB[24].
            menu_right_level[i]=ImageTools.getImage("menu/level/menu_1_"+(i+11)+".png","gy/menu/level.bin",BitmapPosition.levelB[23-i]);
        }
        level_cup = ImageTools.getImage("menu/menu_cup.png", "gy/menu/cuppoint.bin", BitmapPosition.cupB[0]);
        level_point = new Bitmap[2];
        // cupB[0] is the cup, while points 0 and 1 use cupB[2] and cupB[1].
        level_point[0] = ImageTools.getImage("menu/level/menu_123_0.png", "gy/menu/cuppoint.bin", BitmapPosition.cupB[2]);
        level_point[1] = ImageTools.getImage("menu/level/menu_123_1.png", "gy/menu/cuppoint.bin", BitmapPosition.cupB[1]);

        level_num = ImageTools.getImage("menu/awardMenu/menu_3_11.png", "gy/awardmenu/awardmenunum.bin", BitmapPosition.awardmenunumB[1]);

        level_mh = ImageTools.getImage("menu/awardMenu/menu_3_13.png", "gy/awardmenu/awardmenunum.bin", BitmapPosition.awardmenunumB[0]);
        // getLevelNames allocates a new level_names array, so cleanLevel must also call
        // cleanLevelNames to free it.
        getLevelNames();
    }

    /**
     * Loads level_name_10.png to level_name_39.png. Entry i uses levelnameB[29 - i], the same
     * mapping getLevelName uses for a single level.
     */
    public static void getLevelNames(){
        level_names=new Bitmap[30];
        for(int i=0;i<level_names.length;i++){
            level_names[i]=ImageTools.getImage("levelname/level_name_"+(i+10)+".png","gy/menu/lena.bin",BitmapPosition.levelnameB[level_names.length-i-1]);
        }
    }

    /**
     * Goes through ImageTools.cleanBitmap instead of this class's own cleanBitmap overloads.
     */
    public static void cleanLevelNames(){
        ImageTools.cleanBitmap(level_names);
    }

    /**
     * Loads only the name for the current GameParam.GRADE. For GRADE = 5 it loads
     * level_name_15.png with levelnameB[24]. A grade of 30 or more fails the bound check and
     * leaves level_name holding whatever it held before.
     */
    public static void getLevelName(){
        int i=GameParam.GRADE;
        if(i<30){
            level_name=ImageTools.getImage("levelname/level_name_"+(i+10)+".png", "gy/menu/lena.bin",BitmapPosition.levelnameB[29-i]);

        }

    }

    /**
     * Frees the single image from getLevelName. It is separate from the level_names array.
     */
    public static void cleanLevelName(){
        ImageTools.cleanBitmap(level_name);
    }

    /**
     * Frees every field that getLevel assigns, including the level_names array through
     * cleanLevelNames. level_name from getLevelName is not part of this group.
     */
    public static void cleanLevel() {
        cleanBitmap(menu_right);
        cleanBitmap(menu_right_level);
        cleanBitmap(level_cup);
        cleanBitmap(level_point);
        cleanBitmap(level_num);
        cleanBitmap(level_mh);
        cleanLevelNames();
    }

    /**
     * Loads ski_0.png to ski_6.png. Card i uses skillcardB[6 - i], so ski_0 takes skillcardB[6]
     * and ski_6 takes skillcardB[0].
     */
    public static void getSkillCard() {
        skill_cards = new Bitmap[7];
        for(int i=0,len=skill_cards.length;i<len;i++){
            skill_cards[i]=ImageTools.getImage("skill/ski_"+i+".png","gy/skill/skillcard.bin",BitmapPosition.skillcardB[6-i]);
        }
    }

    public static void cleanSkillCard() {
        cleanBitmap(skill_cards);
    }

    /**
     * Each skill has its own loader, so only the skills in use need to be loaded. cleanSkill frees
     * all of them, and cleanBitmap skips any that are still null.
     */
    public static void getShenXianCao() {
        skill_shenxiancao = ImageTools.getImage("skill/ski_3_1.png", "gy/skill/skillcao.bin", 0);
    }

    public static void getTimeStop() {
        // Both images come from skilltime.bin: image 1 at skilltimeB[1] and image 2 at
        // skilltimeB[0].
        skill_timestop_1 = ImageTools.getImage("skill/ski_4_1.png", "gy/skill/skilltime.bin", BitmapPosition.skilltimeB[1]);
        skill_timestop_2 = ImageTools.getImage("skill/ski_4_2.png", "gy/skill/skilltime.bin", BitmapPosition.skilltimeB[0]);
    }

    public static void getDianLiu() {
        skill_dianliu_1 = ImageTools.getImage("skill/d-1.png", "gy/skill/skilldian.bin", BitmapPosition.skilldianB[1]);
        skill_dianliu_2 = ImageTools.getImage("skill/d-2.png", "gy/skill/skilldian.bin", BitmapPosition.skilldianB[0]);
    }

    public static void getMushroom() {//蘑菇技能
        skill_mushroom = ImageTools.getImage("skill/ski_0_1.png", "gy/skill/skillmush.bin", 0);
    }

    /**
     * It is loaded with the skills and freed by cleanSkill, but the image is stored in
     * bullet_tutuball_1, a bullet field that cleanBullet also recycles. The second recycle is
     * skipped by the isRecycled check in cleanBitmap.
     */
    public static void getTutuqiu(){
        bullet_tutuball_1 =  ImageTools.getImage("bu/bu5_0.png", "gy/skill/skilltutu.bin", 0);
    }

    public static void cleanSkill() {
        cleanBitmap(skill_dianliu_1);
        cleanBitmap(skill_dianliu_2);
        cleanBitmap(skill_mushroom);
        cleanBitmap(skill_shenxiancao);
        cleanBitmap(skill_timestop_1);
        cleanBitmap(skill_timestop_2);
        cleanBitmap(bullet_tutuball_1);
    }

    /**
     * Loads only the first image of each bullet kind for the depot card list. It uses the same
     * names, packs and positions as the matching cases in getBulletForKind. bullet_grape and
     * bullet_huoba_c are the exceptions: they are the _2 and _3 images, not _0.
     */
    public static void getBulletCard() {
        bullet_zhuantou = ImageTools.getImage("bu/bu2_0.png", "gy/bu/zhuan.bin", 6298);
        bullet_stone_1 = ImageTools.getImage("bu/bu1_0.png", "gy/bu/shi.bin", 0);
        bullet_qipao_1 = ImageTools.getImage("bu/bu6_0.png", "gy/bu/qi.bin", 23014);
        bullet_dart_1 = ImageTools.getImage("bu/bu7_0.png", "gy/bu/fei.bin", 19369);
        bullet_sinker_1 = ImageTools.getImage("bu/bu4_0.png", "gy/bu/chui.bin", 0);
        bullet_tennis_1 = ImageTools.getImage("bu/bu3_0.png", "gy/bu/wang.bin", 0);
        bullet_water_1 = ImageTools.getImage("bu/bu8_0.png", "gy/bu/xi.bin", 41032);
        bullet_grape = ImageTools.getImage("bu/bu9_2.png", "gy/bu/pu.bin", 0);
        bullet_chengzi = ImageTools.getImage("bu/bu12_0.png", "gy/bu/cheng.bin", 15280);
        bullet_zhuqingting_1 = ImageTools.getImage("bu/bu11_0.png", "gy/bu/zhu.bin", 10942);
        bullet_xiangjiao = ImageTools.getImage("bu/bu15_0.png", "gy/bu/xiang.bin", 4174);
        bullet_yilaguan = ImageTools.getImage("bu/bu10_0.png", "gy/bu/yi.bin", 0);
        bullet_dangao_1 = ImageTools.getImage("bu/bu14_0.png", "gy/bu/dan.bin", 3906);
        bullet_pichuaizi_1 = ImageTools.getImage("bu/bu13_0.png", "gy/bu/pi.bin", 3976);
        bullet_pingguo_1 = ImageTools.getImage("bu/bu16_0.png", "gy/bu/ping.bin", 12469);
        bullet_dingshizhadan = ImageTools.getImage("bu/bu19_0.png", "gy/bu/ding.bin", 0);
        bullet_youtong = ImageTools.getImage("bu/bu17_0.png", "gy/bu/you.bin", 885);
        bullet_shuazi = ImageTools.getImage("bu/bu18_0.png", "gy/bu/shua.bin", 1829);
        bullet_huoba_c = ImageTools.getImage("bu/bu20_3.png", "gy/bu/huo.bin", 0);
    }

    /**
     * Frees exactly the nineteen fields that getBulletCard sets. Secondary images loaded by
     * getBulletForKind, such as bullet_qipao_2, are left to cleanBullet.
     */
    public static void cleanBulletCard() {
        cleanBitmap(bullet_zhuantou);
        cleanBitmap(bullet_stone_1);
        cleanBitmap(bullet_qipao_1);
        cleanBitmap(bullet_dart_1);
        cleanBitmap(bullet_sinker_1);
        cleanBitmap(bullet_tennis_1);
        cleanBitmap(bullet_water_1);
        cleanBitmap(bullet_grape);
        cleanBitmap(bullet_chengzi);
        cleanBitmap(bullet_zhuqingting_1);
        cleanBitmap(bullet_xiangjiao);
        cleanBitmap(bullet_yilaguan);
        cleanBitmap(bullet_dangao_1);
        cleanBitmap(bullet_pichuaizi_1);
        cleanBitmap(bullet_pingguo_1);
        cleanBitmap(bullet_dingshizhadan);
        cleanBitmap(bullet_youtong);
        cleanBitmap(bullet_shuazi);
        cleanBitmap(bullet_huoba_c);
    }

    /**
     * Loads kind 0 first, then every kind listed in GameParam.BULLET_HAVE. Entries of zero or
     * below are skipped, and a kind that matches no case in getBulletForKind loads nothing. For
     * example, BULLET_HAVE = {3, 0, 5} calls getBulletForKind with 0, 3 and 5.
     */
    public static void getBullet() {
        //获取默认子弹的图片
        getBulletForKind((byte) 0);
        //获取拥有的超级子弹
        int len = GameParam.BULLET_HAVE.length;
        // A kind listed twice in BULLET_HAVE is loaded twice, and the second load replaces the
        // fields set by the first.
        for (int i = 0; i < len; i++) {
            if (GameParam.BULLET_HAVE[i] > 0) {
                getBulletForKind(GameParam.BULLET_HAVE[i]);
            }
        }
    }

    /**
     * Switches on the bullet kind constants from PublicData and loads that kind's images: a main
     * image and, for most kinds, one or two secondary images from the same pack. Fields are
     * assigned without recycling what they held, so to free earlier bitmaps call cleanBullet or
     * cleanBulletCard before loading the same kind again.
     */
    public static void getBulletForKind(byte kind) {
        switch (kind) {
            case PublicData.KIND_BULLET_SHI:
                bullet_stone_1 = ImageTools.getImage("bu/bu1_0.png", "gy/bu/shi.bin", 0);
                break;
            case PublicData.KIND_BULLET_ZHUANTOU:
                bullet_zhuantou = ImageTools.getImage("bu/bu2_0.png", "gy/bu/zhuan.bin", 6298);
                bullet_zhuantoukuai = ImageTools.getImage("bu/bu2_1.png", "gy/bu/zhuan.bin", 0);
                break;
            case PublicData.KIND_BULLET_WANGQIU:
                bullet_tennis_1 = ImageTools.getImage("bu/bu3_0.png", "gy/bu/wang.bin", 0);
                break;
            case PublicData.KIND_BULLET_FEIBIAO:
                bullet_dart_1 = ImageTools.getImage("bu/bu7_0.png", "gy/bu/fei.bin", 19369);
                bullet_dart_3 = ImageTools.getImage("bu/bu7_2.png", "gy/bu/fei.bin", 0);
                break;
            case PublicData.KIND_BULLET_CHUI:
                bullet_sinker_1 = ImageTools.getImage("bu/bu4_0.png", "gy/bu/chui.bin", 0);
                break;
            case PublicData.KIND_BULLET_QIPAO:
                bullet_qipao_1 = ImageTools.getImage("bu/bu6_0.png", "gy/bu/qi.bin", 23014);
                bullet_qipao_2 = ImageTools.getImage("bu/bu6_1.png", "gy/bu/qi.bin", 0);
                break;
            case PublicData.KIND_BULLET_PUTAO:
                // This kind needs three images from pu.bin: the pellet, the branch, and
                // bullet_grape, which is also the image getBulletCard shows.
                bullet_grape_pellet = ImageTools.getImage("bu/bu9_0.png", "gy/bu/pu.bin", 4996);
                bullet_grape_branch = ImageTools.getImage("bu/bu9_1.png", "gy/bu/pu.bin", 4604);
                bullet_grape = ImageTools.getImage("bu/bu9_2.png", "gy/bu/pu.bin", 0);
                break;
            case PublicData.KIND_BULLET_XIGUA:
                bullet_water_1 = ImageTools.getImage("bu/bu8_0.png", "gy/bu/xi.bin", 41032);
                bullet_water_4 = ImageTools.getImage("bu/bu8_4.png", "gy/bu/xi.bin", 0);
                break;
            case PublicData.KIND_BULLET_CHENGZI:
                bullet_chengzi = ImageTools.getImage("bu/bu12_0.png", "gy/bu/cheng.bin", 15280);
                bullet_chengzili = ImageTools.getImage("bu/bu12_1.png", "gy/bu/cheng.bin", 0);
                break;
            case PublicData.KIND_BULLET_ZHUQINGTING:
                bullet_zhuqingting_1 = ImageTools.getImage("bu/bu11_0.png", "gy/bu/zhu.bin", 10942);
                bullet_zhuqingting_2 = ImageTools.getImage("bu/bu11_1.png", "gy/bu/zhu.bin", 0);
                break;
            case PublicData.KIND_BULLET_XIANGJIAO:
                bullet_xiangjiao = ImageTools.getImage("bu/bu15_0.png", "gy/bu/xiang.bin", 4174);
                bullet_xiangjiaokuai = ImageTools.getImage("bu/bu15_1.png", "gy/bu/xiang.bin", 0);
                break;
            case PublicData.KIND_BULLET_YILAGUAN:
                bullet_yilaguan = ImageTools.getImage("bu/bu10_0.png", "gy/bu/yi.bin", 0);
                break;
            case PublicData.KIND_BULLET_DANGAO:
                bullet_dangao_1 = ImageTools.getImage("bu/bu14_0.png", "gy/bu/dan.bin", 3906);
                bullet_dangao_2 = ImageTools.getImage("bu/bu14_1.png", "gy/bu/dan.bin", 0);
                break;
            case PublicData.KIND_BULLET_PICHUAIZI:
                bullet_pichuaizi_1 = ImageTools.getImage("bu/bu13_0.png", "gy/bu/pi.bin", 3976);
                bullet_pichuaizi_2 = ImageTools.getImage("bu/bu13_1.png", "gy/bu/pi.bin", 0);
                break;
            case PublicData.KIND_BULLET_PINGGUO:
                bullet_pingguo_1 = ImageTools.getImage("bu/bu16_0.png", "gy/bu/ping.bin", 12469);
                bullet_pingguo_2 = ImageTools.getImage("bu/bu16_1.png", "gy/bu/ping.bin", 0);
                break;
            case PublicData.KIND_BULLET_DINGSHIZHADAN:
                bullet_dingshizhadan = ImageTools.getImage("bu/bu19_0.png", "gy/bu/ding.bin", 0);
                break;
            case PublicData.KIND_BULLET_YOUTONG:
                bullet_youtong = ImageTools.getImage("bu/bu17_0.png", "gy/bu/you.bin", 885);
                // This kind reads three images from you.bin at three positions. Its related effect
                // image, effect_youtong_1, is loaded by getEffect instead.
                bullet_youdi_1 = ImageTools.getImage("bu/bu17_2.png", "gy/bu/you.bin", 503);
                bullet_youdi_2 = ImageTools.getImage("bu/bu17_3.png", "gy/bu/you.bin", 0);
                break;
            case PublicData.KIND_BULLET_HUOBA:
                // bullet_huoba_c is the same request that getBulletCard makes for the card list.
                bullet_huoba_1 = ImageTools.getImage("bu/bu20_0.png", "gy/bu/huo.bin", 24097);
                bullet_huoba_2 = ImageTools.getImage("bu/bu20_1.png", "gy/bu/huo.bin", 4616);
                bullet_huoba_c = ImageTools.getImage("bu/bu20_3.png", "gy/bu/huo.bin", 0);
                break;
            case PublicData.KIND_BULLET_SHUAZI:
                bullet_shuazi = ImageTools.getImage("bu/bu18_0.png", "gy/bu/shua.bin", 1829);
                bullet_shuazi_xx = ImageTools.getImage("bu/bu18_1.png", "gy/bu/shua.bin", 0);
                break;
        }
    }


    /**
     * Recycles every field any case of getBulletForKind can set, plus bullet_tutuball_1 from
     * getTutuqiu. This lets it follow any mix of bullet loads.
     */
    public static void cleanBullet() {
        cleanBitmap(bullet_stone_1);
        cleanBitmap(bullet_qipao_1);
        cleanBitmap(bullet_qipao_2);
        cleanBitmap(bullet_dart_1);
        cleanBitmap(bullet_dart_3);
        cleanBitmap(bullet_sinker_1);
        cleanBitmap(bullet_tennis_1);
        cleanBitmap(bullet_tutuball_1);
        cleanBitmap(bullet_water_1);
        cleanBitmap(bullet_water_4);
        cleanBitmap(bullet_grape_pellet);
        cleanBitmap(bullet_grape_branch);
        cleanBitmap(bullet_grape);
        cleanBitmap(bullet_chengzi);
        cleanBitmap(bullet_chengzili);
        cleanBitmap(bullet_zhuantou);
        cleanBitmap(bullet_zhuantoukuai);
        cleanBitmap(bullet_zhuqingting_1);
        cleanBitmap(bullet_zhuqingting_2);
        cleanBitmap(bullet_xiangjiao);
        cleanBitmap(bullet_xiangjiaokuai);
        cleanBitmap(bullet_yilaguan);
        cleanBitmap(bullet_dangao_1);
        cleanBitmap(bullet_dangao_2);
        cleanBitmap(bullet_pichuaizi_1);
        cleanBitmap(bullet_pichuaizi_2);
        cleanBitmap(bullet_pingguo_1);
        cleanBitmap(bullet_pingguo_2);
        cleanBitmap(bullet_dingshizhadan);
        cleanBitmap(bullet_youtong);
        cleanBitmap(bullet_youdi_1);
        cleanBitmap(bullet_youdi_2);
        cleanBitmap(bullet_shuazi);
        cleanBitmap(bullet_shuazi_xx);
        cleanBitmap(bullet_huoba_1);
        cleanBitmap(bullet_huoba_2);
        cleanBitmap(bullet_huoba_c);
    }

    /**
     * Loads images shared by all bird kinds from birdpublic.bin, using birdpublicB[0] through
     * birdpublicB[6].
     */
    public static void getBirdPublic() {
        //加载顺序、鸟的公共资源
        bird_leg_right = ImageTools.getImage("bird/eneleg_0.png", "gy/bi/birdpublic.bin", BitmapPosition.birdpublicB[5]);
        // The left leg is built from the right one, so the right leg must be loaded first.
        // Swapping these two statements would pass the previous or null value to
        // getImageForMirror.
        bird_leg_left = ImageTools.getImageForMirror(bird_leg_right);
        bird_dian = ImageTools.getImage("bird/bird_dian.png", "gy/bi/birdpublic.bin", BitmapPosition.birdpublicB[6]);
        bird_dung_y = ImageTools.getImage("bird/shit_0.png", "gy/bi/birdpublic.bin", BitmapPosition.birdpublicB[4]);
        bird_dung_g = ImageTools.getImage("bird/shit_2.png", "gy/bi/birdpublic.bin",BitmapPosition.birdpublicB[2]);
        bird_dung_s = ImageTools.getImage("bird/shit_1.png", "gy/bi/birdpublic.bin", BitmapPosition.birdpublicB[3]);
        bird_halo_1 = ImageTools.getImage("bird/tuj-3.png", "gy/bi/birdpublic.bin", BitmapPosition.birdpublicB[1]);
        bird_halo_2 = ImageTools.getImage("bird/tuj-4.png", "gy/bi/birdpublic.bin", BitmapPosition.birdpublicB[0]);
    }

    public static void cleanBirdPublic() {
        cleanBitmap(bird_leg_left);
        cleanBitmap(bird_leg_right);
        cleanBitmap(bird_dian);
        cleanBitmap(bird_dung_y);
        cleanBitmap(bird_dung_g);
        cleanBitmap(bird_dung_s);
        cleanBitmap(bird_halo_1);
        cleanBitmap(bird_halo_2);
    }

    /**
     * Prepares the birds for one level: shared images, health and swoon frames, and blast effects,
     * then only the kinds named in EnemyList.ENEMYTIME for GameParam.GRADE. birdIsBuild is
     * reallocated before the kind loop. So each kind in the level is loaded at most once per call,
     * even if the row names it several times.
     */
    public static void getBird() {
        //加载顺序、鸟
        getBirdPublic();
        bird_hp = new Bitmap[5];
        for(int i=0;i<5;i++){
            // Health frame i is enehp_i.png at hpswoonB[7 - i], using indices 7 down to 3. The
            // swoon frames below take hpswoonB[2] down to hpswoonB[0].
            bird_hp[i]=ImageTools.getImage("bird/enehp_"+i+".png","gy/bi/hpswoon.bin",BitmapPosition.hpswoonB[8-1-i]);
        }
        bird_swoon = new Bitmap[3];
        for(int i=0,len=bird_swoon.length;i<len;i++){
            bird_swoon[i]=ImageTools.getImage("effe/mxx_"+i+".png","gy/bi/hpswoon.bin",BitmapPosition.hpswoonB[3-1-i]);
        }
        getBirdEffect();
        // The flag array must be long enough for the highest kind, because getBirdForKind indexes
        // it with kind - 1.
        birdIsBuild = new byte[GameParam.BIRD_KIND_NUM];
        // 本关出现的鸟种位于 ENEMYTIME 的奇数下标
        for (int i = 0, len = EnemyList.ENEMYTIME[GameParam.GRADE].length; i < len
                >> 1; i++) {
            // The shift is evaluated before the comparison, so the loop bound is half the row
            // length. For a row of length 6, i = 0, 1, 2 reads indices 1, 3 and 5. For a row of
            // length 7, the last element is not read.
            getBirdForKind(EnemyList.ENEMYTIME[GameParam.GRADE][(i << 1) + 1]);
        }
    }

    /**
     * Holds one flag per bird kind, indexed by kind - 1, where 1 means the kind's images were
     * requested since the array was allocated. getBird and getAboutBirdAndOther allocate it, and
     * cleanBird sets it to null. So getBirdForKind may only be called between one of those loaders
     * and cleanBird.
     */
    private static byte[] birdIsBuild;

    /**
     * Frees the shared bird images, the health and swoon frames, the blast effects and every bird
     * kind's fields, whether or not that kind was loaded; cleanBitmap skips null fields. Nulling
     * birdIsBuild forces a fresh flag array before the next getBirdForKind call.
     */
    public static void cleanBird() {
        cleanBirdPublic();

        cleanBitmap(bird_hp);
        cleanBitmap(bird_swoon);
        cleanBirdEffect();
        birdIsBuild = null;
        cleanBitmap(bird_mq_body);
        cleanBitmap(bird_mq_wing);
        cleanBitmap(bird_mq_wing_left);
        cleanBitmap(bird_xq_body);
        cleanBitmap(bird_xq_wing);
        cleanBitmap(bird_xq_wing_left);
        cleanBitmap(bird_gz_body);
        cleanBitmap(bird_gz_wing);
        cleanBitmap(bird_gz_wing_left);
        cleanBitmap(bird_yz_body);
        cleanBitmap(bird_yz_wing);
        cleanBitmap(bird_yz_wing_left);
        cleanBitmap(bird_nest);
        cleanBitmap(bird_cn_body);
        cleanBitmap(bird_cn_wing);
        cleanBitmap(bird_cn_wing_left);
        cleanBitmap(bird_wy_body);
        cleanBitmap(bird_wy_wing);
        cleanBitmap(bird_wy_wing_left);
        cleanBitmap(bird_wy_split);
        cleanBitmap(bird_fn_body);
        cleanBitmap(bird_fn_wing);
        cleanBitmap(bird_fn_wing_left);
        cleanBitmap(bird_fn_flash);
        cleanBitmap(bird_yy_body);
        cleanBitmap(bird_yy_phantasm);
        cleanBitmap(bird_yw_body);
        cleanBitmap(bird_yw_wing);
        cleanBitmap(bird_yw_wing_left);
        cleanBitmap(bird_mty_body);
        cleanBitmap(bird_mty_wing);
        cleanBitmap(bird_mty_wing_left);
        cleanBitmap(bird_kq_body);
        cleanBitmap(bird_kq_wing);
        cleanBitmap(bird_kq_wing_left);
        cleanBitmap(bird_kq_tail);
        cleanBitmap(bird_tj_body);
        cleanBitmap(bird_tj_wing);
        cleanBitmap(bird_tj_wing_left);
        cleanBitmap(bird_fh_body);
        cleanBitmap(bird_fh_wing);
        cleanBitmap(bird_fh_wing_left);
        cleanBitmap(bird_fh_die);
        cleanBitmap(bird_fh_egg);
        cleanBitmap(bird_fh_fire);
        cleanBitmap(bird_fh_rebirth);
        cleanBitmap(bird_xh_body);
        cleanBitmap(bird_xh_wing);
        cleanBitmap(bird_xh_wing_left);
        cleanBitmap(bird_xh_leg_right);
        cleanBitmap(bird_xh_leg_left);
        cleanBitmap(bird_dy_body);
        cleanBitmap(bird_dy_wing);
        cleanBitmap(bird_dy_wing_left);
        cleanBitmap(bird_dy_wing_2);
        cleanBitmap(bird_dy_tenia);
        cleanBitmap(bird_th_body);
        cleanBitmap(bird_th_wing);
        cleanBitmap(bird_th_wing_left);
        cleanBitmap(bird_th_mouth);
        cleanBitmap(bird_ly_body);
        cleanBitmap(bird_ly_wing);
        cleanBitmap(bird_ly_light);

    }

    /**
     * Loads bird images for the about screen: shared images, blast effects and kinds 1 to 9
     * through getBirdForKind, plus effect_dot and the stone bullet. The flag array is sized 9
     * here, so kinds above 9 cannot be requested until getBird reallocates it.
     */
    public static void getAboutBirdAndOther() {
        //加载顺序、关于鸟和其他
        getBirdPublic();
        getBirdEffect();
        //鸟的各种状态
        birdIsBuild = new byte[9];

        for (int i = 0; i < 9; i++) {
            // i + 1 maps the loop onto kind numbering, which starts at 1. So i = 0 requests kind 1
            // and sets birdIsBuild[0].
            getBirdForKind(i + 1);
        }
        //附加介绍
        effect_dot = ImageTools.getImage("fui_5.png", "gy/ef/dot.bin", 366);
        bullet_stone_1 = ImageTools.getImage("bu/bu1_0.png", "gy/bu/shi.bin", 0);
    }

    /**
     * cleanBird already calls cleanBirdPublic and cleanBirdEffect, so those images reach
     * cleanBitmap twice. On the second pass they are already recycled, and the isRecycled check
     * skips them.
     */
    public static void cleanAboutBirdAndOther() {
        cleanBirdPublic();
        cleanBirdEffect();
        cleanBird();
        cleanBitmap(effect_dot);
        cleanBitmap(bullet_stone_1);
    }

    /**
     * Loads most bird kinds directly for the achievement screen, without going through
     * birdIsBuild. No flags are set, so a later getBirdForKind call loads these kinds again.
     * Names, packs and positions match the getBirdForKind cases, but extras such as bird_nest,
     * bird_wy_split, bird_fn_flash, bird_yy_phantasm, bird_th_mouth and the bird_fh die, egg and
     * rebirth frames are not loaded.
     */
    public static void getSuccessBirdAndOther() {
        //加载顺序、关于鸟和其他
        bird_leg_right = ImageTools.getImage("bird/eneleg_0.png", "gy/bi/birdpublic.bin", BitmapPosition.birdpublicB[5]);
        bird_leg_left = ImageTools.getImageForMirror(bird_leg_right);
        bird_mq_body = ImageTools.getImage("bird/ene0_0.png", "gy/bi/mq.bin", 3632);
        bird_mq_wing = ImageTools.getImage("bird/ene0_1.png", "gy/bi/mq.bin", 0);
        bird_mq_wing_left = ImageTools.getImageForMirror(bird_mq_wing);
        bird_xq_body = ImageTools.getImage("bird/ene1_0.png", "gy/bi/xq.bin", 3967);
        bird_xq_wing = ImageTools.getImage("bird/ene1_1.png", "gy/bi/xq.bin", 0);
        bird_xq_wing_left = ImageTools.getImageForMirror(bird_xq_wing);
        bird_gz_body = ImageTools.getImage("bird/ene2_0.png", "gy/bi/gz.bin", 3446);
        bird_gz_wing = ImageTools.getImage("bird/ene2_1.png", "gy/bi/gz.bin", 0);
        bird_gz_wing_left = ImageTools.getImageForMirror(bird_gz_wing);
        bird_yz_body = ImageTools.getImage("bird/ene3_0.png", "gy/bi/yz.bin", BitmapPosition.yzB[2]);
        bird_yz_wing = ImageTools.getImage("bird/ene3_1.png", "gy/bi/yz.bin", BitmapPosition.yzB[1]);
        bird_yz_wing_left = ImageTools.getImageForMirror(bird_yz_wing);

        bird_wy_body = ImageTools.getImage("bird/ene11_0.png", "gy/bi/wy.bin", BitmapPosition.wyB[6]);
        bird_wy_wing = ImageTools.getImage("bird/ene11_1.png", "gy/bi/wy.bin", BitmapPosition.wyB[5]);
        bird_wy_wing_left = ImageTools.getImageForMirror(bird_wy_wing);
        bird_fn_body = ImageTools.getImage("bird/ene4_0.png", "gy/bi/fn.bin", BitmapPosition.fnB[6]);
        bird_fn_wing = ImageTools.getImage("bird/ene4_1.png", "gy/bi/fn.bin", BitmapPosition.fnB[5]);
        bird_fn_wing_left = ImageTools.getImageForMirror(bird_fn_wing);
        bird_yy_body = ImageTools.getImage("bird/ene6_0.png", "gy/bi/yy.bin", 4179);
        // bird_yz_wing was requested a few statements above. This second request runs only if that
        // one returned null, and it then rebuilds the mirrored wing from the new result.
        if (bird_yz_wing == null) {
            bird_yz_wing = ImageTools.getImage("bird/ene3_1.png", "gy/bi/yz.bin", BitmapPosition.yzB[1]);
            bird_yz_wing_left = ImageTools.getImageForMirror(bird_yz_wing);
        }
        bird_yw_body = ImageTools.getImage("bird/ene5_0.png", "gy/bi/yw.bin", 3813);
        bird_yw_wing = ImageTools.getImage("bird/ene5_1.png", "gy/bi/yw.bin", 0);
        bird_yw_wing_left = ImageTools.getImageForMirror(bird_yw_wing);
        bird_mty_body = ImageTools.getImage("bird/ene7_0.png", "gy/bi/mt.bin", 4162);
        bird_mty_wing = ImageTools.getImage("bird/ene7_1.png", "gy/bi/mt.bin", 0);
        bird_mty_wing_left = ImageTools.getImageForMirror(bird_mty_wing);
        bird_kq_body = ImageTools.getImage("bird/ene8_0.png", "gy/bi/kq.bin", BitmapPosition.kqB[6]);
        bird_kq_wing = ImageTools.getImage("bird/ene8_1.png", "gy/bi/kq.bin", BitmapPosition.kqB[5]);
        bird_kq_wing_left = ImageTools.getImageForMirror(bird_kq_wing);
        bird_kq_tail = new Bitmap[5];
        for (int i = 0; i < 5; i++) {
            bird_kq_tail[i] = ImageTools.getImage("bird/ene8_" + (i + 3) + ".png", "gy/bi/kq.bin", BitmapPosition.kqB[4-i]);
        }
        bird_tj_body = ImageTools.getImage("bird/tuj-1.png", "gy/bi/tj.bin", 6124);
        bird_tj_wing = ImageTools.getImage("bird/tuj-2.png", "gy/bi/tj.bin", 0);
        bird_tj_wing_left = ImageTools.getImageForMirror(bird_tj_wing);
        bird_fh_body = ImageTools.getImage("bird/fh/fh-11.png", "gy/bi/fh.bin", BitmapPosition.fhB[27]);
        bird_fh_wing = ImageTools.getImage("bird/fh/fh-12.png", "gy/bi/fh.bin", BitmapPosition.fhB[26]);
        bird_fh_wing_left = ImageTools.getImageForMirror(bird_fh_wing);
        bird_fh_fire = new Bitmap[7];
        for (int i = 0; i < 7; i++) {
            bird_fh_fire[i] = ImageTools.getImage("bird/fh/fh-" + (i + 13) + ".png", "gy/bi/fh.bin", BitmapPosition.fhB[25-i]);
        }
        bird_xh_body = ImageTools.getImage("bird/xianhe-1.png", "gy/bi/xh.bin", 6474);
        bird_xh_wing = ImageTools.getImage("bird/xianhe-2.png", "gy/bi/xh.bin", 797);
        bird_xh_wing_left = ImageTools.getImageForMirror(bird_xh_wing);
        bird_xh_leg_right = ImageTools.getImage("bird/xianhe-3.png", "gy/bi/xh.bin", 0);
        bird_xh_leg_left = ImageTools.getImageForMirror(bird_xh_leg_right);
        bird_dy_body = ImageTools.getImage("bird/ene10_0.png", "gy/bi/dy.bin", BitmapPosition.dyB[8]);
        bird_dy_wing = ImageTools.getImage("bird/ene10_4.png", "gy/bi/dy.bin", BitmapPosition.dyB[4]);
        bird_dy_wing_left = ImageTools.getImageForMirror(bird_dy_wing);
        bird_dy_tenia = new Bitmap[3];
        // bird_dy_tenia gets three slots, but this loop fills only slot 0, from dyB[7]. Slots 1
        // and 2 stay null, which cleanBitmap skips.
        for (int i = 0; i < 1; i++) {
            bird_dy_tenia[i] = ImageTools.getImage("bird/ene10_" + (i + 1) + ".png", "gy/bi/dy.bin", BitmapPosition.dyB[8-1-i]);
        }
        bird_th_body = ImageTools.getImage("bird/ene9_0.png", "gy/bi/th.bin", 9780);
        bird_th_wing = ImageTools.getImage("bird/ene9_1.png", "gy/bi/th.bin", 3375);
        bird_th_wing_left = ImageTools.getImageForMirror(bird_th_wing);

        // ImageTools.close runs after the whole group has been requested.
        ImageTools.close();

    }

    /**
     * Recycles the legs through ImageTools.cleanBitmap, then cleanBird frees all bird fields,
     * including the legs again. cleanBird also sets birdIsBuild to null.
     */
    public static void cleanSuccessBirdAndOther() {
        ImageTools.cleanBitmap(bird_leg_right);
        ImageTools.cleanBitmap(bird_leg_left);
        cleanBird();
    }

    /**
     * Loads the images for one bird kind once per flag array. The flag at kind - 1 is checked and
     * set before any image is requested, so a second call for the same kind returns at once. kind
     * must be from 1 to birdIsBuild.length and birdIsBuild must be allocated, or the array access
     * throws. Each case loads a body, a wing and its mirrored left wing (except KIND_BIRD_LY),
     * plus that kind's extra frames.
     */
    public static void getBirdForKind(int kind) {
        // The flag is set before loading, so a kind whose load throws stays marked as built for
        // this array.
        if (birdIsBuild[kind - 1] != 1) {
            birdIsBuild[kind - 1] = 1;

        } else {
            return;
        }
        switch (kind) {
            case PublicData.KIND_BIRD_MQ:
                bird_mq_body = ImageTools.getImage("bird/ene0_0.png", "gy/bi/mq.bin", 3632);
                bird_mq_wing = ImageTools.getImage("bird/ene0_1.png", "gy/bi/mq.bin", 0);
                bird_mq_wing_left = ImageTools.getImageForMirror(bird_mq_wing);
                break;
            case PublicData.KIND_BIRD_XQ:
                bird_xq_body = ImageTools.getImage("bird/ene1_0.png", "gy/bi/xq.bin", 3967);

                bird_xq_wing = ImageTools.getImage("bird/ene1_1.png", "gy/bi/xq.bin", 0);
                bird_xq_wing_left = ImageTools.getImageForMirror(bird_xq_wing);

                break;
            case PublicData.KIND_BIRD_GZ:
                bird_gz_body = ImageTools.getImage("bird/ene2_0.png", "gy/bi/gz.bin", 3446);

                bird_gz_wing = ImageTools.getImage("bird/ene2_1.png", "gy/bi/gz.bin", 0);
                bird_gz_wing_left = ImageTools.getImageForMirror(bird_gz_wing);

                break;
            case PublicData.KIND_BIRD_YZ:
                // This case also loads the bird_cn images from yz.bin, so the cn fields have no
                // case of their own. This case reads yzB[0] through yzB[4].
                bird_yz_body = ImageTools.getImage("bird/ene3_0.png", "gy/bi/yz.bin", BitmapPosition.yzB[2]);

                bird_yz_wing = ImageTools.getImage("bird/ene3_1.png", "gy/bi/yz.bin", BitmapPosition.yzB[1]);
                bird_yz_wing_left = ImageTools.getImageForMirror(bird_yz_wing);

                bird_nest = ImageTools.getImage("bird/ene3_2.png", "gy/bi/yz.bin", BitmapPosition.yzB[0]);

                bird_cn_body = ImageTools.getImage("bird/ene12_0.png", "gy/bi/yz.bin", BitmapPosition.yzB[4]);
                bird_cn_wing = ImageTools.getImage("bird/ene12_1.png", "gy/bi/yz.bin", BitmapPosition.yzB[3]);
                bird_cn_wing_left = ImageTools.getImageForMirror(bird_cn_wing);
                break;
            case PublicData.KIND_BIRD_WY:
                bird_wy_body = ImageTools.getImage("bird/ene11_0.png", "gy/bi/wy.bin", BitmapPosition.wyB[6]);
                bird_wy_wing = ImageTools.getImage("bird/ene11_1.png", "gy/bi/wy.bin", BitmapPosition.wyB[5]);
                bird_wy_wing_left = ImageTools.getImageForMirror(bird_wy_wing);
                bird_wy_split = new Bitmap[5];
                for (int i = 0; i < 5; i++) {
                    // Split frame i is ene11_(i+2).png at wyB[4 - i], so ene11_2 uses wyB[4] and
                    // ene11_6 uses wyB[0]. The body and wing take wyB[6] and wyB[5].
                    bird_wy_split[i] = ImageTools.getImage("bird/ene11_" + (i + 2) + ".png", "gy/bi/wy.bin", BitmapPosition.wyB[4-i]);
                }
                break;
            case PublicData.KIND_BIRD_FN:
                bird_fn_body = ImageTools.getImage("bird/ene4_0.png", "gy/bi/fn.bin", BitmapPosition.fnB[6]);
                bird_fn_wing = ImageTools.getImage("bird/ene4_1.png", "gy/bi/fn.bin", BitmapPosition.fnB[5]);
                bird_fn_wing_left = ImageTools.getImageForMirror(bird_fn_wing);
                bird_fn_flash = new Bitmap[5];
                for (int i = 0; i < 5; i++) {
                    // Same layout as the wy case: ene4_2 to ene4_6 come from fnB[4] down to
                    // fnB[0], with the body and wing at fnB[6] and fnB[5].
                    bird_fn_flash[i] = ImageTools.getImage("bird/ene4_" + (i + 2) + ".png", "gy/bi/fn.bin", BitmapPosition.fnB[4-i]);
                }
                break;
            case PublicData.KIND_BIRD_YY:
                bird_yy_body = ImageTools.getImage("bird/ene6_0.png", "gy/bi/yy.bin", 4179);
                bird_yy_phantasm = ImageTools.getImage("bird/ene6_1.png", "gy/bi/yy.bin", 0);
                // Kind 7 draws with the wing that kind 4 loads. It loads that wing here only when
                // the field is still null or was recycled by cleanBird.
                if (bird_yz_wing == null || bird_yz_wing.isRecycled()) {
                    bird_yz_wing = ImageTools.getImage("bird/ene3_1.png", "gy/bi/yz.bin", BitmapPosition.yzB[1]);
                    bird_yz_wing_left = ImageTools
                            .getImageForMirror(bird_yz_wing);
                }
                // 继续加载 8 号鸟的资源
            case PublicData.KIND_BIRD_YW:
                bird_yw_body = ImageTools.getImage("bird/ene5_0.png", "gy/bi/yw.bin", 3813);
                bird_yw_wing = ImageTools.getImage("bird/ene5_1.png", "gy/bi/yw.bin", 0);

                bird_yw_wing_left = ImageTools.getImageForMirror(bird_yw_wing);

                break;
            case PublicData.KIND_BIRD_MTY:
                bird_mty_body = ImageTools.getImage("bird/ene7_0.png", "gy/bi/mt.bin", 4162);
                bird_mty_wing = ImageTools.getImage("bird/ene7_1.png", "gy/bi/mt.bin", 0);

                bird_mty_wing_left = ImageTools.getImageForMirror(bird_mty_wing);

                break;
            case PublicData.KIND_BIRD_KQ:
                bird_kq_body = ImageTools.getImage("bird/ene8_0.png", "gy/bi/kq.bin", BitmapPosition.kqB[6]);
                bird_kq_wing = ImageTools.getImage("bird/ene8_1.png", "gy/bi/kq.bin", BitmapPosition.kqB[5]);
                bird_kq_wing_left = ImageTools.getImageForMirror(bird_kq_wing);
                // Tail frame i is ene8_(i+3).png at kqB[4 - i]. The body and wing use kqB[6] and
                // kqB[5].
                bird_kq_tail = new Bitmap[5];
                for (int i = 0; i < 5; i++) {
                    bird_kq_tail[i] = ImageTools.getImage("bird/ene8_" + (i + 3) + ".png", "gy/bi/kq.bin", BitmapPosition.kqB[4-i]);
                }
                break;
            case PublicData.KIND_BIRD_TJ:
                bird_tj_body = ImageTools
                        .getImage("bird/tuj-1.png", "gy/bi/tj.bin", 6124);
                bird_tj_wing = ImageTools
                        .getImage("bird/tuj-2.png", "gy/bi/tj.bin", 0);
                bird_tj_wing_left = ImageTools
                        .getImageForMirror(bird_tj_wing);

                break;
            case PublicData.KIND_BIRD_FH:
                bird_fh_body = ImageTools.getImage("bird/fh/fh-11.png", "gy/bi/fh.bin", BitmapPosition.fhB[27]);
                bird_fh_wing = ImageTools.getImage("bird/fh/fh-12.png", "gy/bi/fh.bin", BitmapPosition.fhB[26]);

                bird_fh_wing_left = ImageTools.getImageForMirror(bird_fh_wing);
                // This case reads fhB[0] through fhB[27]. Die frames fh-28 to fh-38 take fhB[10]
                // down to fhB[0], rebirth fh-23 to fh-27 take fhB[15] to fhB[11], and egg fh-20 to
                // fh-22 take fhB[18] to fhB[16]. Fire fh-13 to fh-19 take fhB[25] to fhB[19], and
                // the body and wing take fhB[27] and fhB[26].
                bird_fh_die = new Bitmap[11];
                for (int i = 0; i < 11; i++) {
                    bird_fh_die[i] = ImageTools.getImage("bird/fh/fh-" + (i + 28) + ".png", "gy/bi/fh.bin", BitmapPosition.fhB[10-i]);
                }
                bird_fh_egg = new Bitmap[3];
                for (int i = 0; i < 3; i++) {
                    bird_fh_egg[i] = ImageTools.getImage("bird/fh/fh-" + (i + 20) + ".png", "gy/bi/fh.bin", BitmapPosition.fhB[18-i]);
                }
                bird_fh_fire = new Bitmap[7];
                for (int i = 0; i < 7; i++) {
                    bird_fh_fire[i] = ImageTools.getImage("bird/fh/fh-" + (i + 13) + ".png", "gy/bi/fh.bin", BitmapPosition.fhB[25-i]);
                }
                bird_fh_rebirth = new Bitmap[5];
                for (int i = 0; i < 5; i++) {
                    bird_fh_rebirth[i] = ImageTools.getImage("bird/fh/fh-" + (i + 23) + ".png", "gy/bi/fh.bin", BitmapPosition.fhB[15-i]);
                }

                break;
            case PublicData.KIND_BIRD_XH:
                bird_xh_body = ImageTools
                        .getImage("bird/xianhe-1.png", "gy/bi/xh.bin", 6474);
                bird_xh_wing = ImageTools
                        .getImage("bird/xianhe-2.png", "gy/bi/xh.bin", 797);
                bird_xh_wing_left = ImageTools
                        .getImageForMirror(bird_xh_wing);
                // These legs are separate from the shared bird_leg images. The left leg is
                // mirrored from the right one just loaded, so the order matters.
                bird_xh_leg_right = ImageTools.getImage("bird/xianhe-3.png", "gy/bi/xh.bin", 0);

                bird_xh_leg_left = ImageTools.getImageForMirror(bird_xh_leg_right);

                break;
            case PublicData.KIND_BIRD_DY:
                bird_dy_body = ImageTools.getImage("bird/ene10_0.png", "gy/bi/dy.bin", BitmapPosition.dyB[8]);
                bird_dy_wing = ImageTools.getImage("bird/ene10_4.png", "gy/bi/dy.bin", BitmapPosition.dyB[4]);
                bird_dy_wing_left = ImageTools.getImageForMirror(bird_dy_wing);

                // bird_dy_wing_2 has eight slots. Slots 0 to 3 are ene10_5.png to ene10_8.png from
                // dyB[3] down to dyB[0], and slot i + 4 is the mirror of slot i, so the second
                // loop must run after the first.
                bird_dy_wing_2 = new Bitmap[8];
                for (int i = 0; i < 4; i++) {
                    bird_dy_wing_2[i] = ImageTools.getImage("bird/ene10_" + (i + 5) + ".png", "gy/bi/dy.bin", BitmapPosition.dyB[3-i]);
                }
                for (int i = 0; i < 4; i++) {
                    bird_dy_wing_2[i + 4] = ImageTools.getImageForMirror(bird_dy_wing_2[i]);
                }

                bird_dy_tenia = new Bitmap[3];
                for (int i = 0; i < 3; i++) {
                    // Tenia frame i is ene10_(i+1).png at dyB[7 - i], which gives dyB[7], dyB[6]
                    // and dyB[5]. The body uses dyB[8] and the wing dyB[4], so this case reads
                    // dyB[0] through dyB[8].
                    bird_dy_tenia[i] = ImageTools.getImage("bird/ene10_" + (i + 1) + ".png", "gy/bi/dy.bin", BitmapPosition.dyB[8-1-i]);
                }


                break;
            case PublicData.KIND_BIRD_TH:
                bird_th_body = ImageTools.getImage("bird/ene9_0.png", "gy/bi/th.bin", 9780);
                bird_th_wing = ImageTools.getImage("bird/ene9_1.png", "gy/bi/th.bin", 3375);
                bird_th_wing_left = ImageTools.getImageForMirror(bird_th_wing);

                bird_th_mouth = ImageTools.getImage("bird/ene9_2.png", "gy/bi/th.bin", 0);

                break;
            case PublicData.KIND_BIRD_LY:
                // This kind reads three images from ly.bin at fixed positions and builds no
                // mirrored wing.
                bird_ly_body = ImageTools.getImage("bird/boss_0.png", "gy/bi/ly.bin", 54593);
                bird_ly_wing = ImageTools.getImage("bird/boss_1.png", "gy/bi/ly.bin", 21556);
                bird_ly_light = ImageTools.getImage("bird/boss_2.png", "gy/bi/ly.bin", 0);
                break;
        }
    }

    /**
     * Loads 23 blast frames: a _22 and a _33 image for each of ene0 to ene5 and ene7 to ene11,
     * plus ene12_33 alone. Positions in blast.bin do not follow slot order. Slots 0 and 1 use
     * blastB[22] and blastB[21], slots 2 to 17 use blastB[15] down to blastB[0], slots 18 to 21
     * use blastB[20] to blastB[17], and slot 22 uses blastB[16].
     */
    public static void getBirdEffect() {
        effect_bird_blast = new Bitmap[23];
        effect_bird_blast[0] = ImageTools.getImage("bird/blast/ene0_22.png", "gy/bi/blast.bin", BitmapPosition.blastB[22]);
        effect_bird_blast[1] = ImageTools.getImage("bird/blast/ene0_33.png", "gy/bi/blast.bin", BitmapPosition.blastB[21]);
        effect_bird_blast[2] = ImageTools.getImage("bird/blast/ene1_22.png", "gy/bi/blast.bin", BitmapPosition.blastB[15]);
        effect_bird_blast[3] = ImageTools.getImage("bird/blast/ene1_33.png", "gy/bi/blast.bin", BitmapPosition.blastB[14]);
        effect_bird_blast[4] = ImageTools.getImage("bird/blast/ene2_22.png", "gy/bi/blast.bin", BitmapPosition.blastB[13]);
        effect_bird_blast[5] = ImageTools.getImage("bird/blast/ene2_33.png", "gy/bi/blast.bin", BitmapPosition.blastB[12]);
        effect_bird_blast[6] = ImageTools.getImage("bird/blast/ene3_22.png", "gy/bi/blast.bin", BitmapPosition.blastB[11]);
        effect_bird_blast[7] = ImageTools.getImage("bird/blast/ene3_33.png", "gy/bi/blast.bin", BitmapPosition.blastB[10]);
        effect_bird_blast[8] = ImageTools.getImage("bird/blast/ene4_22.png", "gy/bi/blast.bin", BitmapPosition.blastB[9]);
        effect_bird_blast[9] = ImageTools.getImage("bird/blast/ene4_33.png", "gy/bi/blast.bin", BitmapPosition.blastB[8]);
        effect_bird_blast[10] = ImageTools.getImage("bird/blast/ene5_22.png", "gy/bi/blast.bin", BitmapPosition.blastB[7]);
        effect_bird_blast[11] = ImageTools.getImage("bird/blast/ene5_33.png", "gy/bi/blast.bin", BitmapPosition.blastB[6]);
        effect_bird_blast[12] = ImageTools.getImage("bird/blast/ene7_22.png", "gy/bi/blast.bin", BitmapPosition.blastB[5]);
        effect_bird_blast[13] = ImageTools.getImage("bird/blast/ene7_33.png", "gy/bi/blast.bin", BitmapPosition.blastB[4]);
        effect_bird_blast[14] = ImageTools.getImage("bird/blast/ene8_22.png", "gy/bi/blast.bin", BitmapPosition.blastB[3]);
        effect_bird_blast[15] = ImageTools.getImage("bird/blast/ene8_33.png", "gy/bi/blast.bin", BitmapPosition.blastB[2]);
        effect_bird_blast[16] = ImageTools.getImage("bird/blast/ene9_22.png", "gy/bi/blast.bin", BitmapPosition.blastB[1]);
        effect_bird_blast[17] = ImageTools.getImage("bird/blast/ene9_33.png", "gy/bi/blast.bin", BitmapPosition.blastB[0]);
        effect_bird_blast[18] = ImageTools.getImage("bird/blast/ene10_22.png", "gy/bi/blast.bin", BitmapPosition.blastB[20]);
        effect_bird_blast[19] = ImageTools.getImage("bird/blast/ene10_33.png", "gy/bi/blast.bin", BitmapPosition.blastB[19]);
        effect_bird_blast[20] = ImageTools.getImage("bird/blast/ene11_22.png", "gy/bi/blast.bin", BitmapPosition.blastB[18]);
        effect_bird_blast[21] = ImageTools.getImage("bird/blast/ene11_33.png", "gy/bi/blast.bin", BitmapPosition.blastB[17]);
        effect_bird_blast[22] = ImageTools.getImage("bird/blast/ene12_33.png", "gy/bi/blast.bin", BitmapPosition.blastB[16]);
    }

    public static void cleanBirdEffect() {
        cleanBitmap(effect_bird_blast);
    }

    //子弹烟尘
    public static void getSoot(){
        effect_bullet_soot=new Bitmap[3];
        effect_bullet_soot[0]=ImageTools.getImage("eff_0.png", "gy/ef/soot.bin", 2278);
        effect_bullet_soot[1]=ImageTools.getImage("eff_0_1.png", "gy/ef/soot.bin", 1084);
        effect_bullet_soot[2]=ImageTools.getImage("eff_0_2.png", "gy/ef/soot.bin", 0);
    }

    public static void cleanSoot(){
        cleanBitmap(effect_bullet_soot);
    }


    /**
     * Loads the effect images used in play from five packs, then calls getSoot for the soot
     * frames.
     */
    public static void getEffect() {
        effect_dot = ImageTools.getImage("fui_5.png", "gy/ef/dot.bin", 366);

        effect_dot_black = ImageTools.getImage("fui_5_1.png", "gy/ef/dot.bin", 0);

        // starB[0] holds the fart image, and the three star frames take starB[3] down to starB[1],
        // so starB[0] through starB[3] are all read.
        effect_bird_fart = ImageTools.getImage("bird/fart.png", "gy/ef/star.bin", BitmapPosition.starB[0]);

        effect_bullet_star = new Bitmap[3];//stars
        for(int i=0,len=effect_bullet_star.length;i<len;i++){
            effect_bullet_star[i]=ImageTools.getImage("effe/eff_"+i+".png","gy/ef/star.bin",BitmapPosition.starB[3-i]);
        }
        effect_youtong_1 = ImageTools.getImage("effe/bu17_1.png", "gy/ef/you.bin", 0);

        effect_dingshi = new Bitmap[5];
        for(int i=0;i<effect_dingshi.length;i++){
            // Dingshi frame i is bu19_(i+2).png at dingshiB[4 - i], so bu19_2 takes dingshiB[4]
            // and bu19_6 takes dingshiB[0].
            effect_dingshi[i]=ImageTools.getImage("effe/bu19_"+(i+2)+".png","gy/ef/ding.bin",BitmapPosition.dingshiB[5-1-i]);
        }

        effect_fire = new Bitmap[6];
        for(int i=0;i<effect_fire.length;i++){
            // fire_i.png uses fireB[5 - i], so fire_0 takes fireB[5] and fire_5 takes fireB[0].
            effect_fire[i]=ImageTools.getImage("effe/fire_"+i+".png","gy/ef/fire.bin",BitmapPosition.fireB[6-1-i]);
        }

        getSoot();

    }

    /**
     * Frees the effect fields that getEffect sets, the soot frames included.
     */
    public static void cleanEffect() {
        cleanBitmap(effect_bird_fart);
        cleanBitmap(effect_dot);
        cleanBitmap(effect_dot_black);
        cleanBitmap(effect_bullet_soot);
        cleanBitmap(effect_youtong_1);
        cleanBitmap(effect_bird_fart);
        cleanBitmap(effect_bird_fart);
        cleanBitmap(effect_bird_fart);
        cleanBitmap(effect_bird_fart);
        cleanBitmap(effect_bird_fart);
        cleanBitmap(effect_bullet_star);
        cleanBitmap(effect_dingshi);
        cleanBitmap(effect_fire);
        cleanSoot();

    }

    /**
     * Loads caozuo_10.png to caozuo_39.png. Entry i uses caozuoB[29 - i], so caozuo_10 takes
     * caozuoB[29] and caozuo_39 takes caozuoB[0].
     */
    public static void getWord() {
        //加载顺序、文字
        word_score = new Bitmap[30];

        for(int i=0,len=word_score.length;i<len;i++){
            word_score[i]=ImageTools.getImage("word/caozuo_"+(i+10)+".png","gy/word/caozuo.bin",BitmapPosition.caozuoB[29-i]);
        }
    }

    public static void cleanWord() {
        cleanBitmap(word_score);


    }

    /**
     * The three digit images take numB[2], numB[1] and numB[0] in that order, and the coin image
     * takes numB[3]. ImageTools.close follows.
     */
    public static void getNum() {
        num_0 = ImageTools.getImage("word/num_0.png", "gy/word/num.bin", BitmapPosition.numB[2]);
        num_1 = ImageTools.getImage("word/num_1.png", "gy/word/num.bin", BitmapPosition.numB[1]);
        num_2 = ImageTools.getImage("word/num_2.png", "gy/word/num.bin", BitmapPosition.numB[0]);
        num_coin = ImageTools.getImage("word/menu_2_num.png", "gy/word/num.bin", BitmapPosition.numB[3]);
        ImageTools.close();
    }

    /**
     * Builds run_success, the 23 achievement images award_10.png to award_32.png at awB[22] down
     * to awB[0], plus the get banner from awget.bin. getSuccess points award at this array, so
     * recycling through either name frees both.
     */
    public static void getShowSuccess() {
        //加载顺序、成就
        run_success = new Bitmap[23];
        for(int i=0;i<run_success.length;i++){
            run_success[i]=ImageTools.getImage("menu/award/award_"+(i+10)+".png","gy/awardmenu/aw.bin",BitmapPosition.awB[run_success.length-i-1]);
        }
        run_getSuccess = ImageTools.getImage("menu/award/awardget.png", "gy/awardmenu/awget.bin", 0);
        ImageTools.close();
    }

    /**
     * Loads backgrounds for every level up to the current one, plus the run controls. With
     * getLevel() = 2, n is 3, and slots 0 to 2 get sc_0.png, sc_1.png and sc_2.png from ba0.bin,
     * ba1.bin and ba2.bin, each at position 0. The array has six slots, so getLevel() above 5
     * would index past its end.
     */
    public static void getRunMove() {
        //加载关卡背景
        int n = GameParam.getLevel()+1;
        runBacks = new Bitmap[6];

        for(int i=0;i<n;i++){
            runBacks[i] = ImageTools.getImage("run/back/sc_" + i + ".png", "gy/run/ba"+i+".bin", 0);
        }
        // The four controls read runmoveB[3] down to runmoveB[0].
        runFui_1 = ImageTools.getImage("fui_1.png", "gy/run/move.bin", BitmapPosition.runmoveB[3]);
        runFui_2 = ImageTools.getImage("fui_2.png", "gy/run/move.bin", BitmapPosition.runmoveB[2]);
        runFui_pole = ImageTools.getImage("fui_pole.png", "gy/run/move.bin", BitmapPosition.runmoveB[1]);
        pauseButton = ImageTools.getImage("word/pause.png", "gy/run/move.bin", BitmapPosition.runmoveB[0]);

    }

    /**
     * Loads the current level's background only if that slot is null, so runBacks must already
     * exist from getRunMove. A slot recycled by cleanOtherBack or cleanOtherBackButOne is not
     * null, so it is not reloaded here.
     */
    public static void getNextBack(){
        int n=GameParam.getLevel();
        if(runBacks[n]==null){
            runBacks[n] = ImageTools.getImage("run/back/sc_" + n + ".png", "gy/run/ba"+n+".bin", 0);
        }
    }

    /**
     * Reloads every background before the current level, slots 0 to getLevel() - 1, with no null
     * check. For level 3 that is sc_0 to sc_2. The current level's slot is left as it is.
     */
    public static void getOtherBack(){
        int n = GameParam.getLevel()+1;
        for(int i=0;i<(n-1);i++){
            runBacks[i] = ImageTools.getImage("run/back/sc_" + i + ".png", "gy/run/ba"+i+".bin", 0);
        }
    }

    /**
     * Recycles the same range that getOtherBack fills and leaves the current level's background in
     * use. The recycled bitmaps stay in their slots.
     */
    public static void cleanOtherBack(){
        int n = GameParam.getLevel()+1;
        for(int i=0;i<(n-1);i++){
            cleanBitmap(runBacks[i]);
        }
    }



    /**
     * Recycles slots 1 to 5 and keeps slot 0, whatever the current level is.
     */
    public static void cleanOtherBackButOne(){
        for(int i=1,len=runBacks.length;i<len;i++){
            cleanBitmap(runBacks[i]);
        }
    }

    /**
     * Frees only the four controls. Backgrounds in runBacks are handled by the cleanOtherBack
     * methods.
     */
    public static void cleanRunMove() {
        cleanBitmap(runFui_1);
        cleanBitmap(runFui_2);
        cleanBitmap(runFui_pole);
        cleanBitmap(pauseButton);
    }

    /**
     * Builds the depot screen from three groups (bag, skill cards and bullet cards), then loads
     * single images from ma.bin and depot.bin. cleanDepot calls the three matching clean methods
     * and recycles the same single images.
     */
    public static void getDepot() {
        //加载仓库
        getBag();
        getSkillCard();
        getBulletCard();
        // These two request the same names as rabbit_0[11] and rabbit_0[10] in getRabbit, but with
        // literal positions instead of maoB entries.
        jinyumao = ImageTools.getImage("run/rabbit/rabbit_0_11.png", "gy/run/ma.bin", 0);
        huangguan = ImageTools.getImage("run/rabbit/rabbit_0_10.png", "gy/run/ma.bin", 1819);
        // These depotB indices match getRun: depotB[5] for maomaochong_0, depotB[0] for yusan,
        // depotB[6] for runFui_4, and depotB[2] and depotB[1] for radish2 and radish3.
        maomaochong_0 = ImageTools.getImage("run/mmc_0.png", "gy/run/depot.bin", BitmapPosition.depotB[5]);
        yusan = ImageTools.getImage("run/san.png", "gy/run/depot.bin", BitmapPosition.depotB[0]);
        runFui_4 = ImageTools.getImage("fui_4.png", "gy/run/depot.bin", BitmapPosition.depotB[6]);
        radish2 = ImageTools.getImage("run/radish_1.png", "gy/run/depot.bin", BitmapPosition.depotB[2]);
        radish3 = ImageTools.getImage("run/radish_2.png", "gy/run/depot.bin", BitmapPosition.depotB[1]);
    }

    public static void cleanDepot() {
        cleanBag();
        cleanSkillCard();
        cleanBulletCard();
        cleanBitmap(maomaochong_0);
        cleanBitmap(yusan);
        cleanBitmap(jinyumao);
        cleanBitmap(huangguan);
        cleanBitmap(runFui_4);
        cleanBitmap(radish2);
        cleanBitmap(radish3);
    }

    /**
     * Loads the sun and clouds only for levels 0 to 5; for level 6 or more, sun and clouds keep
     * their previous values. Levels 0 and 1 both use sun set 0, and any level g of 1 or more uses
     * set g - 1. For example, level 3 loads sc_2_1.png from su2.bin.
     */
    public static void getSun() {
        int g = GameParam.getLevel();
        if (g < 6) {

            int sg = g;
            if (g >= 1) {
                sg--;
            }
            sun = ImageTools.getImage("run/back/sc_" + sg + "_1.png", "gy/run/su"+sg+".bin", 0);
            // The cloud count and ids come from GameParam.cloudIndex[g]. Id k is sc_cloud_k.png at
            // cloudB[9 - k], so id 2 reads cloudB[7]. An id above 9 gives a negative index.
            clouds = new Bitmap[GameParam.cloudIndex[g].length];
            for (int i = 0, len = clouds.length; i < len; i++) {
                clouds[i] = ImageTools.getImage("run/back/sc_cloud_" + GameParam.cloudIndex[g][i] + ".png", "gy/run/cloud.bin", BitmapPosition.cloudB[9-GameParam.cloudIndex[g][i]]);
            }
        }
    }

    public static void cleanSun() {
        cleanBitmap(sun);
        cleanBitmap(clouds);

    }

    /**
     * Loads helpcue_0.png to helpcue_9.png at helpB[9] down to helpB[0]. getRun calls this last,
     * and cleanRun calls cleanCue to match.
     */
    public static void getCue(){
        int len = 10;
        run_cue=new Bitmap[len];
        for(int i=0;i<len;i++){
            run_cue[i]=ImageTools.getImage("run/help/helpcue_"+i+".png", "gy/run/hel.bin", BitmapPosition.helpB[len-1-i]);
        }
    }

    public static void cleanCue(){
        cleanBitmap(run_cue);
    }

    /**
     * Loads bag_10.png to bag_21.png at bagB[11] down to bagB[0]. getDepot and getRun each call
     * this and allocate a new array, so cleanBag must run first to recycle the previous array's
     * bitmaps.
     */
    public static void getBag() {
        int len = 12;
        bag=new Bitmap[len];
        for(int i=0;i<bag.length;i++){
            bag[i]=ImageTools.getImage("bag/bag_"+(i+10)+".png", "gy/run/bag.bin", BitmapPosition.bagB[len-1-i]);
        }
    }

    public static void cleanBag(){
        cleanBitmap(bag);
    }

    /**
     * Loads the in-level screen: tips on the first run only, depot-pack items, score words, the
     * bag, the ready and new-item prompts, and the help cues.
     */
    public static void getRun() {
        // Tips load only when GRADE and EVOLVE are both 0. Otherwise gameTips keeps its earlier
        // value.
        if (GameParam.GRADE == 0 && GameParam.EVOLVE==0) {
            //给出提示
            gameTips=new Bitmap[3];

            for(int i=0,len=gameTips.length;i<len;i++){
                gameTips[i]=ImageTools.getImage("run/gametips_"+i+".png", "gy/run/gametips.bin", BitmapPosition.gametipsB[len-1-i]);
            }
        }
        maomaochong=new Bitmap[2];

        for(int i=0;i<maomaochong.length;i++){
            // mmc_0 and mmc_1 take depotB[5] and depotB[4]. With the other depot images, this
            // method reads depotB[0] through depotB[6].
            maomaochong[i] = ImageTools.getImage("run/mmc_"+i+".png", "gy/run/depot.bin", BitmapPosition.depotB[5-i]);
        }
        yusan = ImageTools.getImage("run/san.png", "gy/run/depot.bin", BitmapPosition.depotB[0]);
        runFui_4 = ImageTools.getImage("fui_4.png", "gy/run/depot.bin", BitmapPosition.depotB[6]);
        radish1 = ImageTools.getImage("run/radish_0.png", "gy/run/depot.bin", BitmapPosition.depotB[3]);
        radish2 = ImageTools.getImage("run/radish_1.png", "gy/run/depot.bin", BitmapPosition.depotB[2]);
        radish3 = ImageTools.getImage("run/radish_2.png", "gy/run/depot.bin", BitmapPosition.depotB[1]);
        // The ro.bin entries are runotherB[0] for score, [1] for jingbao, [2] for highscore, [3]
        // for runFui_3, [4] for combo and [5] for arrow.
        runFui_3 = ImageTools.getImage("fui_3.png", "gy/run/ro.bin", BitmapPosition.runotherB[3]);
        score = ImageTools.getImage("word/score.png", "gy/run/ro.bin", BitmapPosition.runotherB[0]);
        combo = ImageTools.getImage("word/combo.png", "gy/run/ro.bin", BitmapPosition.runotherB[4]);

        highscore=ImageTools.getImage("word/highscore.png", "gy/run/ro.bin", BitmapPosition.runotherB[2]);
        jingbao = ImageTools.getImage("jingbao.png", "gy/run/ro.bin", BitmapPosition.runotherB[1]);
        arrow = ImageTools.getImage("arrow.png", "gy/run/ro.bin", BitmapPosition.runotherB[5]);

        //仓库加载
        getBag();

        ready = new Bitmap[3];
        for(int i=0;i<ready.length;i++){
            // ready and award_clew share ready.bin. ready_0 to ready_2 take readyB[2] down to
            // readyB[0], and newitem_0 to newitem_6 take readyB[9] down to readyB[3].
            ready[i]=ImageTools.getImage("run/ready_"+i+".png", "gy/run/ready.bin", BitmapPosition.readyB[ready.length-i-1]);
        }

        award_clew=new Bitmap[7];
        for(int i=0,len=award_clew.length;i<len;i++){
            award_clew[i]=ImageTools.getImage("run/newitem_"+i+".png", "gy/run/ready.bin", BitmapPosition.readyB[9-i]);
        }

        getCue();
    }

    /**
     * Frees getRun's depot-pack, ro.bin and ready.bin images, plus the bag through cleanBag and
     * the cues through cleanCue.
     */
    public static void cleanRun() {
        cleanBitmap(maomaochong);
        cleanBitmap(yusan);
        cleanBitmap(runFui_3);
        cleanBitmap(runFui_4);
        cleanBitmap(radish1);
        cleanBitmap(radish2);
        cleanBitmap(radish3);
        cleanBitmap(score);
        cleanBitmap(combo);
        cleanBitmap(highscore);
        cleanBitmap(jingbao);
        cleanBitmap(arrow);
        cleanBag();
        cleanBitmap(ready);
        cleanBitmap(award_clew);
        cleanCue();
    }

    /**
     * Loads every rabbit animation. Each array is filled from r0.bin, ma.bin, rab1234.bin or
     * rao.bin, and some slots are built as mirrors of others.
     */
    public static void getRabbit() {
        //加载兔子
        rabbit_0 = new Bitmap[13];
        // The loop stops at 12, one short of the array, because slot 12 is the mirror filled
        // below. Files 0 and 1 use rabbitB[11] and rabbitB[10], files 2 to 9 use rabbitB[7] down
        // to rabbitB[0], and files 10 and 11 come from ma.bin at maoB[1] and maoB[0].
        for(int i=0,len=rabbit_0.length-1;i<len;i++){
            if(i<10){
                if(i>=2){
                    rabbit_0[i] = ImageTools.getImage("run/rabbit/rabbit_0_" + i + ".png", "gy/run/r0.bin",BitmapPosition.rabbitB[9-i]);
                }else{
                    rabbit_0[i] = ImageTools.getImage("run/rabbit/rabbit_0_" + i + ".png", "gy/run/r0.bin",BitmapPosition.rabbitB[11-i]);
                }
            }else{
                rabbit_0[i] = ImageTools.getImage("run/rabbit/rabbit_0_" + i + ".png", "gy/run/ma.bin",BitmapPosition.maoB[11-i]);
            }
        }
        //镜像
        rabbit_0[12]=ImageTools.getImageForMirror(rabbit_0[7]);

        rabbit_1 = new Bitmap[2];

        for(int i=0;i<rabbit_1.length;i++){
            // rab1234.bin is shared by four arrays and read from rabbit1234B[9] down to
            // rabbit1234B[0]. rabbit_1 takes 9 and 8, rabbit_2 takes 7 to 5, rabbit_3 takes 4 and
            // 3, and rabbit_4 takes 2 to 0.
            rabbit_1[i]= ImageTools.getImage("run/rabbit/rabbit_1_"+i+".png", "gy/run/rab1234.bin", BitmapPosition.rabbit1234B[9-i]);
        }

        rabbit_2 = new Bitmap[3];

        for(int i=0;i<rabbit_2.length;i++){
            rabbit_2[i]= ImageTools.getImage("run/rabbit/rabbit_2_"+i+".png", "gy/run/rab1234.bin", BitmapPosition.rabbit1234B[6+1-i]);
        }

        rabbit_3 = new Bitmap[2];

        for(int i=0;i<rabbit_3.length;i++){
            rabbit_3[i]= ImageTools.getImage("run/rabbit/rabbit_3_"+i+".png", "gy/run/rab1234.bin", BitmapPosition.rabbit1234B[2+2-i]);
        }

        rabbit_4 = new Bitmap[3];

        for(int i=0;i<rabbit_4.length;i++){
            rabbit_4[i]= ImageTools.getImage("run/rabbit/rabbit_4_"+i+".png", "gy/run/rab1234.bin", BitmapPosition.rabbit1234B[2-i]);
        }

        rabbit_gas=new Bitmap[16];
        for(int i=0,len=rabbit_gas.length;i<len;i+=2){
            // Even slots hold files and odd slots hold their mirrors. At i = 0, rabbit_gas_0.png
            // at rabbitotherB[16] goes into slot 0 and slot 1 mirrors it; at i = 14,
            // rabbit_gas_7.png is read at rabbitotherB[9]. The step of 2 needs an even array
            // length, or slot i + 1 would fall outside the array.
            rabbit_gas[i]=ImageTools.getImage("run/rabbit/rabbit_gas_"+i/2+".png", "gy/run/rao.bin", BitmapPosition.rabbitotherB[len-i/2]);
            //镜像
            rabbit_gas[i+1]=ImageTools.getImageForMirror(rabbit_gas[i]);
        }

        rabbit_vomit=new Bitmap[7];

        for(int i=0;i<rabbit_vomit.length;i++){
            // rao.bin indices by group: vomit 6 to 0, gun 8 and 7, gas 16 to 9, dribble 21 to 17,
            // arm 26 to 22, and pop 29 to 27. So each of rabbitotherB[0] through rabbitotherB[29]
            // is read once.
            rabbit_vomit[i]=ImageTools.getImage("run/rabbit/rabbit_vomit_"+i+".png", "gy/run/rao.bin",BitmapPosition.rabbitotherB[7-i-1]);
        }

        rabbit_gun=new Bitmap[2];

        for(int i=0;i<rabbit_gun.length;i++){
            rabbit_gun[i]=ImageTools.getImage("run/rabbit/rabbit_gun_"+i+".png", "gy/run/rao.bin", BitmapPosition.rabbitotherB[9-i-1]);
        }

        rabbit_arm=new Bitmap[10];
        for(int i=0,len=rabbit_arm.length;i<len;i+=2){
            // Same even and odd layout as rabbit_gas. Arm file k goes into slot 2k from
            // rabbitotherB[26 - k], and its mirror goes into slot 2k + 1.
            rabbit_arm[i]=ImageTools.getImage("run/rabbit/rabbit_arm_"+i/2+".png", "gy/run/rao.bin", BitmapPosition.rabbitotherB[26-i/2]);
            rabbit_arm[i+1]=ImageTools.getImageForMirror(rabbit_arm[i]);
        }

        rabbit_dribble=new Bitmap[5];

        for(int i=0;i<rabbit_dribble.length;i++){
            rabbit_dribble[i]=ImageTools.getImage("run/rabbit/rabbit_dribble_"+i+".png", "gy/run/rao.bin", BitmapPosition.rabbitotherB[21-i]);
        }

        pop=new Bitmap[3];

        for(int i=0;i<pop.length;i++){
            pop[i]=ImageTools.getImage("run/rabbit/dandong-"+i+".png", "gy/run/rao.bin",BitmapPosition.rabbitotherB[30-i-1]);
        }
    }

    /**
     * Recycles all eleven rabbit arrays, mirrored slots included.
     */
    public static void cleanRabbit() {
        cleanBitmap(rabbit_0);
        cleanBitmap(rabbit_1);
        cleanBitmap(rabbit_2);
        cleanBitmap(rabbit_3);
        cleanBitmap(rabbit_4);
        cleanBitmap(rabbit_gas);
        cleanBitmap(rabbit_vomit);
        cleanBitmap(rabbit_gun);
        cleanBitmap(rabbit_arm);
        cleanBitmap(rabbit_dribble);
        cleanBitmap(pop);
    }

    /**
     * Loads the win screen: six win images, fifteen expression images, the rank list, the cup
     * image stored as radish, and colon.
     */
    public static void getWin() {
        //加载胜利界面
        win = new Bitmap[6];

        for (int i = 0; i < 6; i++) {
            // win_i.png takes winB[5 - i]. getOver reads winB[3], winB[2] and winB[0] directly for
            // win_2, win_3 and win_5, which is the same mapping.
            win[i] = ImageTools.getImage("end/win_" + i + ".png", "gy/en/win.bin", BitmapPosition.winB[6 - 1 - i]);
        }

        win_expr = new Bitmap[15];

        for (int i = 0; i < 15; i++) {
            win_expr[i] = ImageTools.getImage("end/win_expr_" + (i + 10) + ".png", "gy/en/expr.bin",BitmapPosition.exprB[15-1-i]);
        }

        getListRank();
        // radish uses the same name, pack and position as level_cup in getLevel, but it is stored
        // and recycled separately.
        radish = ImageTools.getImage("menu/menu_cup.png", "gy/menu/cuppoint.bin", BitmapPosition.cupB[0]);


        colon = ImageTools.getImage("word/num_0_1.png", "gy/en/col.bin", 0);
    }

    public static void cleanWin() {
        cleanBitmap(win);
        cleanBitmap(win_expr);
        cleanListRank();

        cleanBitmap(radish);

        cleanBitmap(colon);
    }

    /**
     * Loads the end-of-game screen: three win images, two over images, colon, the rank list and
     * the bird names. colon and the rank list arrays are also set by getWin, and the rank list and
     * names by getLose, so the loader called last owns those fields.
     */
    public static void getOver() {
        //加载游戏结束胜利界面
        win2 = ImageTools.getImage("end/win_2.png", "gy/en/win.bin", BitmapPosition.winB[3]);
        win3 = ImageTools.getImage("end/win_3.png", "gy/en/win.bin", BitmapPosition.winB[2]);
        win5 = ImageTools.getImage("end/win_5.png", "gy/en/win.bin", BitmapPosition.winB[0]);

        over = new Bitmap[2];
        for (int i = 0; i < over.length; i++) {
            // over_0 takes overB[1] and over_1 takes overB[0].
            over[i] = ImageTools.getImage("end/over_" + i + ".png", "gy/en/ove.bin", BitmapPosition.overB[1 - i]);
        }
        colon = ImageTools.getImage("word/num_0_1.png", "gy/en/col.bin", 0);

        getListRank();
        getBirdName();
    }

    public static void cleanOver() {
        cleanListRank();
        cleanBitmap(over);
        cleanBitmap(win2);
        cleanBitmap(win3);
        cleanBitmap(win5);
        cleanBitmap(colon);
        cleanBirdName();
    }

    /**
     * Loads five lose images at loseB[4] down to loseB[0], then the bird names and the rank list.
     * cleanLose frees the same three groups.
     */
    public static void getLose() {
        lose = new Bitmap[5];
        for (int i = 0; i < 5; i++) {
            lose[i] = ImageTools.getImage("end/lose_" + i + ".png", "gy/en/los.bin", BitmapPosition.loseB[5 - 1 - i]);
        }
        getBirdName();
        getListRank();
    }

    public static void cleanLose() {
        cleanBitmap(lose);
        cleanBirdName();
        cleanListRank();
    }

    /**
     * The two lose_beat images take nameB[1] and nameB[0]. bird_name_10.png to bird_name_24.png
     * take nameB[16] down to nameB[2], so nameB[0] through nameB[16] are read.
     */
    public static void getBirdName() {
        //加载名字
        lose_beat = new Bitmap[2];

        for (int i = 0; i < 2; i++) {
            lose_beat[i] = ImageTools.getImage("end/lose_beat_" + i + ".png", "gy/en/nam.bin", BitmapPosition.nameB[2 - 1 - i]);
        }

        bird_name = new Bitmap[15];

        for (int i = 0; i < 15; i++) {
            bird_name[i] = ImageTools.getImage("end/bird_name_" + (i + 10)+ ".png", "gy/en/nam.bin", BitmapPosition.nameB[15+1 - i]);
        }
    }

    public static void cleanBirdName() {
        cleanBitmap(lose_beat);
        cleanBitmap(bird_name);
    }

    /**
     * win_list_0 to win_list_4 take listrankB[7] down to listrankB[3], and win_rank_0 to
     * win_rank_2 take listrankB[2] down to listrankB[0].
     */
    public static void getListRank() {
        win_list = new Bitmap[5];

        for (int i = 0; i < 5; i++) {
            win_list[i] = ImageTools.getImage("end/win_list_" + i + ".png", "gy/en/listrank.bin", BitmapPosition.listrankB[7 - i]);
        }
        win_rank = new Bitmap[3];

        for (int i = 0; i < 3; i++) {
            win_rank[i] = ImageTools.getImage("end/win_rank_" + i + ".png", "gy/en/listrank.bin",BitmapPosition.listrankB[3-1-i]);
        }
    }


    public static void cleanListRank() {
        cleanBitmap(win_list);
        cleanBitmap(win_rank);
    }

    /**
     * Loads pause_1.png to pause_9.png at pauseB[8] down to pauseB[0], then calls
     * ImageTools.close. getMenu requests pause_8 and pause_7 separately from yesno.bin.
     */
    public static void getPause() {
        pause = new Bitmap[9];

        for (int i = 0; i < 9; i++) {
            pause[i] = ImageTools.getImage("pause/pause_" + (i + 1) + ".png", "gy/en/pause.bin", BitmapPosition.pauseB[9 - 1 - i]);
        }

        ImageTools.close();
    }


    public static void cleanPause() {
        cleanBitmap(pause);
    }

    /**
     * Recycles one bitmap unless it is null or already recycled. The field passed in still points
     * at the recycled bitmap, so later code must check isRecycled, as getBirdForKind does, or
     * reload before drawing it.
     */
    public static void cleanBitmap(Bitmap bm) {
        if (bm != null && !bm.isRecycled()) {
            bm.recycle();
        }
    }

    /**
     * Recycles each element through the single-bitmap overload, so null and already recycled
     * elements are skipped. The elements stay in the array afterwards.
     */
    public static void cleanBitmap(Bitmap[] bm) {
        if (bm != null) {
            int len = bm.length;
            for (int i = 0; i < len; i++) {
                cleanBitmap(bm[i]);
            }
            bm = null;
        }
    }

    /**
     * Loads a bitmap by file name alone through the one-argument getImage, the same call getLo
     * uses for loclew. The result is returned and stored in no field, so the caller owns it.
     */
    public static Bitmap getMap(String fileName) {

        return ImageTools.getImage(fileName);

    }

}
