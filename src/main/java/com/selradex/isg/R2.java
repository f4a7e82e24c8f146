/*
 * Declares integer constants sorted into eleven nested holder classes, each constant named after
 * the value it holds, with no method, instance field or mutable state anywhere. Every member is a
 * public static final int set from a literal, which makes it a compile-time constant: the compiler
 * copies the number into whatever class reads it, and such a read does not initialize the holder
 * class. The numeric ranges of the eleven groups do not overlap and rise in the order the groups
 * are declared. Inside several groups the lines are out of numeric order, so a constant is found
 * by its value, not by where it sits.
 */
package com.selradex.isg;

/**
 * Holds only the nested groups. R2 gets the implicit public no-argument constructor Java gives any
 * class without one, and an instance would carry no state. The group ranges, lowest to highest,
 * are Attr, Color, Dimen, Drawable, Font, Id, Layout, Mipmap, Raw, String and Style, and none
 * overlaps the next, so a number names at most one group. Because each name carries its value and
 * a class cannot declare two fields with one name, one group cannot hold a value twice while names
 * and values match. Constants from different groups can therefore share one switch as case labels
 * without a duplicate-label error.
 */
public final class R2 {

    /**
     * Two consecutive constants, 2130903041 and 2130903042, the lowest values in the file. The
     * next group, Color, starts at 2131099677, so any value at or below 2130903042 can only come
     * from here.
     */
    public static final class Attr {
        /**
         * The initializer is a literal, so changing it affects only classes compiled afterwards. A
         * class compiled earlier keeps the old number inlined in its own bytecode. Every class
         * that reads a changed constant has to be rebuilt along with this one, and the same holds
         * for each constant in the file. If the digits in a name and its literal drift apart, a
         * search by name and a search by value lead to different fields.
         */
        public static final int attr_2130903041 = 2130903041;
        public static final int attr_2130903042 = 2130903042;
    }

    /**
     * Color values lie between 2131099677 and 2131100521 and are not in numeric order. The first
     * four lines hold the four highest of them, and the run that starts at 2131099677 follows
     * after.
     */
    public static final class Color {
        /**
         * These four, 2131100496, 2131100507, 2131100510 and 2131100521, are not one consecutive
         * run: the steps between them are 11, 3 and 11. The last of them sets the top of the
         * group's range.
         */
        public static final int color_2131100496 = 2131100496;
        public static final int color_2131100507 = 2131100507;
        public static final int color_2131100510 = 2131100510;
        public static final int color_2131100521 = 2131100521;
        /**
         * From here the values climb with no step back to 2131100493 on the group's last line.
         * That is three below 2131100496 on the first line, and 2131100494 and 2131100495 are not
         * declared. The block therefore reads as one rising sequence that starts here and wraps
         * from its end back to its top.
         */
        public static final int color_2131099677 = 2131099677;
        public static final int color_2131099682 = 2131099682;
        public static final int color_2131099683 = 2131099683;
        public static final int color_2131099684 = 2131099684;
        public static final int color_2131099685 = 2131099685;
        public static final int color_2131099686 = 2131099686;
        public static final int color_2131099687 = 2131099687;
        public static final int color_2131099742 = 2131099742;
        public static final int color_2131099743 = 2131099743;
        public static final int color_2131099744 = 2131099744;
        public static final int color_2131099756 = 2131099756;
        public static final int color_2131099757 = 2131099757;
        public static final int color_2131099813 = 2131099813;
        public static final int color_2131099814 = 2131099814;
        public static final int color_2131099815 = 2131099815;
        public static final int color_2131099816 = 2131099816;
        public static final int color_2131099817 = 2131099817;
        public static final int color_2131099818 = 2131099818;
        public static final int color_2131099819 = 2131099819;
        /**
         * The jump from 2131099819 to 2131100479 is 660, the widest gap between neighbouring
         * declared values in this group. Of the 845 numbers from 2131099677 to 2131100521
         * inclusive, only the 30 declared here have names.
         */
        public static final int color_2131100479 = 2131100479;
        public static final int color_2131100480 = 2131100480;
        public static final int color_2131100481 = 2131100481;
        public static final int color_2131100490 = 2131100490;
        public static final int color_2131100491 = 2131100491;
        public static final int color_2131100492 = 2131100492;
        public static final int color_2131100493 = 2131100493;
    }

    /**
     * Nine constants in ascending order: 2131165266 on its own, then the consecutive run
     * 2131166025 to 2131166032. The run starts 759 above the single value, leaving 758 numbers
     * between them without names. Here a line's position matches its rank, so a new value slots in
     * by plain comparison with its neighbours.
     */
    public static final class Dimen {
        public static final int dimen_2131165266 = 2131165266;
        public static final int dimen_2131166025 = 2131166025;
        public static final int dimen_2131166026 = 2131166026;
        public static final int dimen_2131166027 = 2131166027;
        public static final int dimen_2131166028 = 2131166028;
        public static final int dimen_2131166029 = 2131166029;
        public static final int dimen_2131166030 = 2131166030;
        public static final int dimen_2131166031 = 2131166031;
        public static final int dimen_2131166032 = 2131166032;
    }

    /**
     * Drawable values lie between 2131230839 and 2131231238. Up to 2131231218 the lines alternate
     * between two sequences, and after that point a third sequence starting at 2131230839 is woven
     * in. Because of this, the position of a line says nothing about the size of its value.
     */
    public static final class Drawable {
        /**
         * The opening lines come in pairs of two rising runs, one step of each per pair. The first
         * slot moves unevenly from 2131231037 to 2131231090, and the second counts one by one from
         * 2131231193 to 2131231218. There are 26 such pairs, which is why that second run covers
         * exactly 26 numbers.
         */
        public static final int drawable_2131231037 = 2131231037;
        public static final int drawable_2131231193 = 2131231193;
        public static final int drawable_2131231046 = 2131231046;
        public static final int drawable_2131231194 = 2131231194;
        public static final int drawable_2131231048 = 2131231048;
        public static final int drawable_2131231195 = 2131231195;
        public static final int drawable_2131231050 = 2131231050;
        public static final int drawable_2131231196 = 2131231196;
        public static final int drawable_2131231055 = 2131231055;
        public static final int drawable_2131231197 = 2131231197;
        public static final int drawable_2131231056 = 2131231056;
        public static final int drawable_2131231198 = 2131231198;
        public static final int drawable_2131231057 = 2131231057;
        public static final int drawable_2131231199 = 2131231199;
        public static final int drawable_2131231058 = 2131231058;
        public static final int drawable_2131231200 = 2131231200;
        public static final int drawable_2131231059 = 2131231059;
        public static final int drawable_2131231201 = 2131231201;
        public static final int drawable_2131231064 = 2131231064;
        public static final int drawable_2131231202 = 2131231202;
        public static final int drawable_2131231069 = 2131231069;
        public static final int drawable_2131231203 = 2131231203;
        public static final int drawable_2131231070 = 2131231070;
        public static final int drawable_2131231204 = 2131231204;
        public static final int drawable_2131231074 = 2131231074;
        public static final int drawable_2131231205 = 2131231205;
        public static final int drawable_2131231075 = 2131231075;
        public static final int drawable_2131231206 = 2131231206;
        public static final int drawable_2131231077 = 2131231077;
        public static final int drawable_2131231207 = 2131231207;
        public static final int drawable_2131231078 = 2131231078;
        public static final int drawable_2131231208 = 2131231208;
        public static final int drawable_2131231079 = 2131231079;
        public static final int drawable_2131231209 = 2131231209;
        public static final int drawable_2131231080 = 2131231080;
        public static final int drawable_2131231210 = 2131231210;
        public static final int drawable_2131231081 = 2131231081;
        public static final int drawable_2131231211 = 2131231211;
        public static final int drawable_2131231082 = 2131231082;
        public static final int drawable_2131231212 = 2131231212;
        public static final int drawable_2131231083 = 2131231083;
        public static final int drawable_2131231213 = 2131231213;
        public static final int drawable_2131231084 = 2131231084;
        public static final int drawable_2131231214 = 2131231214;
        public static final int drawable_2131231086 = 2131231086;
        public static final int drawable_2131231215 = 2131231215;
        public static final int drawable_2131231087 = 2131231087;
        public static final int drawable_2131231216 = 2131231216;
        public static final int drawable_2131231089 = 2131231089;
        public static final int drawable_2131231217 = 2131231217;
        public static final int drawable_2131231090 = 2131231090;
        public static final int drawable_2131231218 = 2131231218;
        /**
         * Within each group of three, the new low value comes first, then the next step of the
         * uneven run (here 2131231091), then the next step of the counting run (here 2131231219).
         * The third slot stops counting by one after 2131231223: it skips to 2131231227 and later
         * to 2131231237.
         */
        public static final int drawable_2131230839 = 2131230839;
        public static final int drawable_2131231091 = 2131231091;
        public static final int drawable_2131231219 = 2131231219;
        public static final int drawable_2131230840 = 2131230840;
        public static final int drawable_2131231092 = 2131231092;
        public static final int drawable_2131231220 = 2131231220;
        public static final int drawable_2131230841 = 2131230841;
        public static final int drawable_2131231093 = 2131231093;
        public static final int drawable_2131231221 = 2131231221;
        public static final int drawable_2131230842 = 2131230842;
        public static final int drawable_2131231105 = 2131231105;
        public static final int drawable_2131231222 = 2131231222;
        public static final int drawable_2131230845 = 2131230845;
        public static final int drawable_2131231106 = 2131231106;
        public static final int drawable_2131231223 = 2131231223;
        public static final int drawable_2131230846 = 2131230846;
        public static final int drawable_2131231107 = 2131231107;
        public static final int drawable_2131231227 = 2131231227;
        public static final int drawable_2131230847 = 2131230847;
        public static final int drawable_2131231118 = 2131231118;
        public static final int drawable_2131231228 = 2131231228;
        public static final int drawable_2131230848 = 2131230848;
        public static final int drawable_2131231156 = 2131231156;
        public static final int drawable_2131231229 = 2131231229;
        public static final int drawable_2131230849 = 2131230849;
        public static final int drawable_2131231162 = 2131231162;
        public static final int drawable_2131231237 = 2131231237;
        public static final int drawable_2131230850 = 2131230850;
        public static final int drawable_2131231163 = 2131231163;
        public static final int drawable_2131231238 = 2131231238;
        /**
         * The grouping drops back to pairs because the third-slot run stopped at 2131231238, the
         * top of the group. Each pair now holds the next step of the run that began at 2131230839
         * (here 2131230990) and of the run that passed through 2131231163 (here 2131231177).
         */
        public static final int drawable_2131230990 = 2131230990;
        public static final int drawable_2131231177 = 2131231177;
        public static final int drawable_2131230991 = 2131230991;
        public static final int drawable_2131231178 = 2131231178;
        public static final int drawable_2131230992 = 2131230992;
        public static final int drawable_2131231179 = 2131231179;
        public static final int drawable_2131230993 = 2131230993;
        public static final int drawable_2131231180 = 2131231180;
        /**
         * 2131231016 follows 2131230993 after a gap of 23, and from here that run climbs to
         * 2131231036. Meanwhile the other slot counts one by one from 2131231181 to 2131231192.
         */
        public static final int drawable_2131231016 = 2131231016;
        public static final int drawable_2131231181 = 2131231181;
        public static final int drawable_2131231022 = 2131231022;
        public static final int drawable_2131231182 = 2131231182;
        public static final int drawable_2131231023 = 2131231023;
        public static final int drawable_2131231183 = 2131231183;
        public static final int drawable_2131231024 = 2131231024;
        public static final int drawable_2131231184 = 2131231184;
        public static final int drawable_2131231025 = 2131231025;
        public static final int drawable_2131231185 = 2131231185;
        public static final int drawable_2131231026 = 2131231026;
        public static final int drawable_2131231186 = 2131231186;
        public static final int drawable_2131231027 = 2131231027;
        public static final int drawable_2131231187 = 2131231187;
        public static final int drawable_2131231031 = 2131231031;
        public static final int drawable_2131231188 = 2131231188;
        public static final int drawable_2131231033 = 2131231033;
        public static final int drawable_2131231189 = 2131231189;
        public static final int drawable_2131231034 = 2131231034;
        public static final int drawable_2131231190 = 2131231190;
        public static final int drawable_2131231035 = 2131231035;
        public static final int drawable_2131231191 = 2131231191;
        /**
         * This last pair sits one below the opening pair of the group: 2131231036 under 2131231037
         * and 2131231192 under 2131231193. Reading past the end and back to the top continues both
         * runs without a gap.
         */
        public static final int drawable_2131231036 = 2131231036;
        public static final int drawable_2131231192 = 2131231192;
    }

    /**
     * Six consecutive values in ascending order, so the n-th line holds 2131296256 plus n minus
     * one; the third line, for example, is 2131296258. The nearest value of another group,
     * 2131361874 in Id, lies 65613 above this group's top of 2131296261.
     */
    public static final class Font {
        public static final int font_2131296256 = 2131296256;
        public static final int font_2131296257 = 2131296257;
        public static final int font_2131296258 = 2131296258;
        public static final int font_2131296259 = 2131296259;
        public static final int font_2131296260 = 2131296260;
        public static final int font_2131296261 = 2131296261;
    }

    /**
     * 244 constants from 2131361874 to 2131362704, written in groups of five lines. Each group
     * takes the next value from five rising runs, always in the same slot order. The first group
     * is 2131362062, 2131362199, 2131362398, 2131362604 and 2131362686, and the second is
     * 2131362063, 2131362200, 2131362399, 2131362605 and 2131362688. Neighbouring lines differ by
     * hundreds, so look a value up by its digits.
     */
    public static final class Id {
        public static final int id_2131362062 = 2131362062;
        public static final int id_2131362199 = 2131362199;
        public static final int id_2131362398 = 2131362398;
        public static final int id_2131362604 = 2131362604;
        public static final int id_2131362686 = 2131362686;
        public static final int id_2131362063 = 2131362063;
        public static final int id_2131362200 = 2131362200;
        public static final int id_2131362399 = 2131362399;
        public static final int id_2131362605 = 2131362605;
        public static final int id_2131362688 = 2131362688;
        public static final int id_2131362064 = 2131362064;
        public static final int id_2131362201 = 2131362201;
        public static final int id_2131362401 = 2131362401;
        public static final int id_2131362606 = 2131362606;
        public static final int id_2131362697 = 2131362697;
        public static final int id_2131362065 = 2131362065;
        public static final int id_2131362202 = 2131362202;
        public static final int id_2131362413 = 2131362413;
        public static final int id_2131362607 = 2131362607;
        public static final int id_2131362698 = 2131362698;
        public static final int id_2131362066 = 2131362066;
        public static final int id_2131362203 = 2131362203;
        public static final int id_2131362414 = 2131362414;
        public static final int id_2131362608 = 2131362608;
        public static final int id_2131362699 = 2131362699;
        public static final int id_2131362067 = 2131362067;
        public static final int id_2131362204 = 2131362204;
        public static final int id_2131362415 = 2131362415;
        public static final int id_2131362609 = 2131362609;
        public static final int id_2131362700 = 2131362700;
        public static final int id_2131362068 = 2131362068;
        public static final int id_2131362205 = 2131362205;
        public static final int id_2131362416 = 2131362416;
        public static final int id_2131362610 = 2131362610;
        public static final int id_2131362701 = 2131362701;
        public static final int id_2131362069 = 2131362069;
        public static final int id_2131362206 = 2131362206;
        public static final int id_2131362417 = 2131362417;
        public static final int id_2131362611 = 2131362611;
        public static final int id_2131362702 = 2131362702;
        public static final int id_2131362070 = 2131362070;
        public static final int id_2131362207 = 2131362207;
        public static final int id_2131362418 = 2131362418;
        public static final int id_2131362612 = 2131362612;
        public static final int id_2131362703 = 2131362703;
        public static final int id_2131362071 = 2131362071;
        public static final int id_2131362209 = 2131362209;
        public static final int id_2131362419 = 2131362419;
        public static final int id_2131362613 = 2131362613;
        public static final int id_2131362704 = 2131362704;
        /**
         * Groups shrink to four lines here because the fifth-slot run ended at 2131362704, the
         * group's maximum. The four remaining runs carry on, the first from 2131362072 and the
         * last from 2131362614.
         */
        public static final int id_2131362072 = 2131362072;
        public static final int id_2131362210 = 2131362210;
        public static final int id_2131362420 = 2131362420;
        public static final int id_2131362614 = 2131362614;
        public static final int id_2131362073 = 2131362073;
        public static final int id_2131362211 = 2131362211;
        public static final int id_2131362421 = 2131362421;
        public static final int id_2131362615 = 2131362615;
        public static final int id_2131362074 = 2131362074;
        public static final int id_2131362212 = 2131362212;
        public static final int id_2131362427 = 2131362427;
        public static final int id_2131362616 = 2131362616;
        public static final int id_2131362075 = 2131362075;
        public static final int id_2131362213 = 2131362213;
        public static final int id_2131362469 = 2131362469;
        public static final int id_2131362617 = 2131362617;
        public static final int id_2131362076 = 2131362076;
        public static final int id_2131362216 = 2131362216;
        public static final int id_2131362470 = 2131362470;
        public static final int id_2131362618 = 2131362618;
        public static final int id_2131362077 = 2131362077;
        public static final int id_2131362217 = 2131362217;
        public static final int id_2131362471 = 2131362471;
        public static final int id_2131362619 = 2131362619;
        public static final int id_2131362078 = 2131362078;
        public static final int id_2131362218 = 2131362218;
        public static final int id_2131362472 = 2131362472;
        public static final int id_2131362620 = 2131362620;
        public static final int id_2131362079 = 2131362079;
        public static final int id_2131362219 = 2131362219;
        public static final int id_2131362473 = 2131362473;
        public static final int id_2131362621 = 2131362621;
        public static final int id_2131362080 = 2131362080;
        public static final int id_2131362222 = 2131362222;
        public static final int id_2131362494 = 2131362494;
        public static final int id_2131362622 = 2131362622;
        public static final int id_2131362081 = 2131362081;
        public static final int id_2131362223 = 2131362223;
        public static final int id_2131362496 = 2131362496;
        public static final int id_2131362623 = 2131362623;
        public static final int id_2131362082 = 2131362082;
        public static final int id_2131362225 = 2131362225;
        public static final int id_2131362497 = 2131362497;
        public static final int id_2131362624 = 2131362624;
        public static final int id_2131362083 = 2131362083;
        public static final int id_2131362226 = 2131362226;
        public static final int id_2131362498 = 2131362498;
        public static final int id_2131362625 = 2131362625;
        public static final int id_2131362084 = 2131362084;
        public static final int id_2131362227 = 2131362227;
        public static final int id_2131362499 = 2131362499;
        public static final int id_2131362626 = 2131362626;
        public static final int id_2131362085 = 2131362085;
        public static final int id_2131362229 = 2131362229;
        /**
         * The third slot leaps from 2131362499 to 2131362543 here, and the first slot next goes
         * from 2131362085 to 2131362100. No run keeps a fixed stride, so a line's value cannot be
         * worked out from the lines around it.
         */
        public static final int id_2131362543 = 2131362543;
        public static final int id_2131362627 = 2131362627;
        public static final int id_2131362100 = 2131362100;
        public static final int id_2131362291 = 2131362291;
        public static final int id_2131362544 = 2131362544;
        public static final int id_2131362628 = 2131362628;
        public static final int id_2131362101 = 2131362101;
        public static final int id_2131362292 = 2131362292;
        public static final int id_2131362550 = 2131362550;
        public static final int id_2131362629 = 2131362629;
        /**
         * Groups of five resume with a new first-slot run that starts at 2131361874, the lowest Id
         * value. The other four slots continue the runs from the groups of four, so 2131362104
         * follows 2131362101 and 2131362630 follows 2131362629.
         */
        public static final int id_2131361874 = 2131361874;
        public static final int id_2131362104 = 2131362104;
        public static final int id_2131362293 = 2131362293;
        public static final int id_2131362571 = 2131362571;
        public static final int id_2131362630 = 2131362630;
        public static final int id_2131361952 = 2131361952;
        public static final int id_2131362105 = 2131362105;
        public static final int id_2131362294 = 2131362294;
        public static final int id_2131362574 = 2131362574;
        public static final int id_2131362631 = 2131362631;
        public static final int id_2131361953 = 2131361953;
        public static final int id_2131362106 = 2131362106;
        public static final int id_2131362295 = 2131362295;
        public static final int id_2131362575 = 2131362575;
        public static final int id_2131362632 = 2131362632;
        public static final int id_2131361954 = 2131361954;
        public static final int id_2131362136 = 2131362136;
        public static final int id_2131362296 = 2131362296;
        public static final int id_2131362576 = 2131362576;
        public static final int id_2131362633 = 2131362633;
        public static final int id_2131361955 = 2131361955;
        public static final int id_2131362137 = 2131362137;
        public static final int id_2131362297 = 2131362297;
        public static final int id_2131362580 = 2131362580;
        public static final int id_2131362634 = 2131362634;
        public static final int id_2131361956 = 2131361956;
        public static final int id_2131362138 = 2131362138;
        public static final int id_2131362298 = 2131362298;
        public static final int id_2131362581 = 2131362581;
        public static final int id_2131362635 = 2131362635;
        public static final int id_2131361957 = 2131361957;
        public static final int id_2131362139 = 2131362139;
        public static final int id_2131362299 = 2131362299;
        public static final int id_2131362582 = 2131362582;
        public static final int id_2131362636 = 2131362636;
        public static final int id_2131361958 = 2131361958;
        public static final int id_2131362140 = 2131362140;
        public static final int id_2131362300 = 2131362300;
        public static final int id_2131362583 = 2131362583;
        public static final int id_2131362637 = 2131362637;
        public static final int id_2131361959 = 2131361959;
        public static final int id_2131362141 = 2131362141;
        public static final int id_2131362301 = 2131362301;
        public static final int id_2131362584 = 2131362584;
        public static final int id_2131362638 = 2131362638;
        public static final int id_2131361960 = 2131361960;
        public static final int id_2131362142 = 2131362142;
        public static final int id_2131362352 = 2131362352;
        public static final int id_2131362585 = 2131362585;
        public static final int id_2131362639 = 2131362639;
        public static final int id_2131361961 = 2131361961;
        public static final int id_2131362144 = 2131362144;
        public static final int id_2131362353 = 2131362353;
        public static final int id_2131362586 = 2131362586;
        public static final int id_2131362640 = 2131362640;
        public static final int id_2131361962 = 2131361962;
        public static final int id_2131362170 = 2131362170;
        public static final int id_2131362354 = 2131362354;
        public static final int id_2131362587 = 2131362587;
        public static final int id_2131362641 = 2131362641;
        public static final int id_2131361963 = 2131361963;
        public static final int id_2131362171 = 2131362171;
        public static final int id_2131362355 = 2131362355;
        public static final int id_2131362588 = 2131362588;
        public static final int id_2131362642 = 2131362642;
        public static final int id_2131361964 = 2131361964;
        public static final int id_2131362172 = 2131362172;
        public static final int id_2131362356 = 2131362356;
        public static final int id_2131362589 = 2131362589;
        public static final int id_2131362643 = 2131362643;
        public static final int id_2131361965 = 2131361965;
        public static final int id_2131362173 = 2131362173;
        public static final int id_2131362357 = 2131362357;
        public static final int id_2131362590 = 2131362590;
        public static final int id_2131362644 = 2131362644;
        public static final int id_2131361966 = 2131361966;
        public static final int id_2131362174 = 2131362174;
        public static final int id_2131362358 = 2131362358;
        public static final int id_2131362591 = 2131362591;
        public static final int id_2131362645 = 2131362645;
        public static final int id_2131361972 = 2131361972;
        public static final int id_2131362175 = 2131362175;
        public static final int id_2131362359 = 2131362359;
        public static final int id_2131362592 = 2131362592;
        public static final int id_2131362646 = 2131362646;
        public static final int id_2131361977 = 2131361977;
        public static final int id_2131362176 = 2131362176;
        public static final int id_2131362360 = 2131362360;
        public static final int id_2131362593 = 2131362593;
        public static final int id_2131362647 = 2131362647;
        public static final int id_2131361978 = 2131361978;
        public static final int id_2131362177 = 2131362177;
        public static final int id_2131362361 = 2131362361;
        public static final int id_2131362596 = 2131362596;
        public static final int id_2131362668 = 2131362668;
        public static final int id_2131361990 = 2131361990;
        public static final int id_2131362178 = 2131362178;
        public static final int id_2131362362 = 2131362362;
        public static final int id_2131362597 = 2131362597;
        public static final int id_2131362670 = 2131362670;
        public static final int id_2131361991 = 2131361991;
        public static final int id_2131362179 = 2131362179;
        public static final int id_2131362378 = 2131362378;
        public static final int id_2131362598 = 2131362598;
        public static final int id_2131362677 = 2131362677;
        public static final int id_2131361994 = 2131361994;
        public static final int id_2131362180 = 2131362180;
        public static final int id_2131362379 = 2131362379;
        public static final int id_2131362599 = 2131362599;
        public static final int id_2131362681 = 2131362681;
        public static final int id_2131362014 = 2131362014;
        public static final int id_2131362181 = 2131362181;
        public static final int id_2131362380 = 2131362380;
        public static final int id_2131362600 = 2131362600;
        public static final int id_2131362682 = 2131362682;
        public static final int id_2131362018 = 2131362018;
        public static final int id_2131362196 = 2131362196;
        public static final int id_2131362381 = 2131362381;
        public static final int id_2131362601 = 2131362601;
        public static final int id_2131362683 = 2131362683;
        public static final int id_2131362030 = 2131362030;
        public static final int id_2131362197 = 2131362197;
        public static final int id_2131362382 = 2131362382;
        public static final int id_2131362602 = 2131362602;
        public static final int id_2131362684 = 2131362684;
        /**
         * This last group lies close under the first one. 2131362198, 2131362603 and 2131362685
         * are each one below 2131362199, 2131362604 and 2131362686, while 2131362394 is four below
         * 2131362398. The first-slot run ends at 2131362045, below the 2131362062 that opens the
         * block.
         */
        public static final int id_2131362045 = 2131362045;
        public static final int id_2131362198 = 2131362198;
        public static final int id_2131362394 = 2131362394;
        public static final int id_2131362603 = 2131362603;
        public static final int id_2131362685 = 2131362685;
    }

    /**
     * 65 constants between 2131558428 and 2131558628. The block opens with the unbroken run
     * 2131558500 to 2131558524, which is 25 values. After that, 2131558525 to 2131558527 are
     * skipped and the lines start alternating between two runs.
     */
    public static final class Layout {
        public static final int layout_2131558500 = 2131558500;
        public static final int layout_2131558501 = 2131558501;
        public static final int layout_2131558502 = 2131558502;
        public static final int layout_2131558503 = 2131558503;
        public static final int layout_2131558504 = 2131558504;
        public static final int layout_2131558505 = 2131558505;
        public static final int layout_2131558506 = 2131558506;
        public static final int layout_2131558507 = 2131558507;
        public static final int layout_2131558508 = 2131558508;
        public static final int layout_2131558509 = 2131558509;
        public static final int layout_2131558510 = 2131558510;
        public static final int layout_2131558511 = 2131558511;
        public static final int layout_2131558512 = 2131558512;
        public static final int layout_2131558513 = 2131558513;
        public static final int layout_2131558514 = 2131558514;
        public static final int layout_2131558515 = 2131558515;
        public static final int layout_2131558516 = 2131558516;
        public static final int layout_2131558517 = 2131558517;
        public static final int layout_2131558518 = 2131558518;
        public static final int layout_2131558519 = 2131558519;
        public static final int layout_2131558520 = 2131558520;
        public static final int layout_2131558521 = 2131558521;
        public static final int layout_2131558522 = 2131558522;
        public static final int layout_2131558523 = 2131558523;
        public static final int layout_2131558524 = 2131558524;
        /**
         * Each pair from here puts the next step of the upper run first and of the lower run
         * second, starting with 2131558528 and then 2131558428. The lower run counts by one to
         * 2131558436 and then leaps to 2131558483.
         */
        public static final int layout_2131558528 = 2131558528;
        public static final int layout_2131558428 = 2131558428;
        public static final int layout_2131558529 = 2131558529;
        public static final int layout_2131558429 = 2131558429;
        public static final int layout_2131558530 = 2131558530;
        public static final int layout_2131558430 = 2131558430;
        public static final int layout_2131558531 = 2131558531;
        public static final int layout_2131558431 = 2131558431;
        public static final int layout_2131558532 = 2131558532;
        public static final int layout_2131558432 = 2131558432;
        public static final int layout_2131558533 = 2131558533;
        public static final int layout_2131558433 = 2131558433;
        public static final int layout_2131558534 = 2131558534;
        public static final int layout_2131558434 = 2131558434;
        public static final int layout_2131558535 = 2131558535;
        public static final int layout_2131558435 = 2131558435;
        public static final int layout_2131558536 = 2131558536;
        public static final int layout_2131558436 = 2131558436;
        public static final int layout_2131558537 = 2131558537;
        public static final int layout_2131558483 = 2131558483;
        public static final int layout_2131558538 = 2131558538;
        public static final int layout_2131558484 = 2131558484;
        public static final int layout_2131558539 = 2131558539;
        public static final int layout_2131558485 = 2131558485;
        /**
         * The upper run widens here, from 2131558539 to 2131558591 and then to 2131558628, the
         * group's maximum. After that it stops, and only the lower run is left.
         */
        public static final int layout_2131558591 = 2131558591;
        public static final int layout_2131558486 = 2131558486;
        public static final int layout_2131558628 = 2131558628;
        public static final int layout_2131558487 = 2131558487;
        /**
         * From here the lines count up one by one to 2131558499, one below the 2131558500 that
         * opens the block. The lower run's tail and the opening run together cover 2131558483 to
         * 2131558524 without a gap.
         */
        public static final int layout_2131558488 = 2131558488;
        public static final int layout_2131558489 = 2131558489;
        public static final int layout_2131558490 = 2131558490;
        public static final int layout_2131558491 = 2131558491;
        public static final int layout_2131558492 = 2131558492;
        public static final int layout_2131558493 = 2131558493;
        public static final int layout_2131558494 = 2131558494;
        public static final int layout_2131558495 = 2131558495;
        public static final int layout_2131558496 = 2131558496;
        public static final int layout_2131558497 = 2131558497;
        public static final int layout_2131558498 = 2131558498;
        public static final int layout_2131558499 = 2131558499;
    }

    /**
     * Nine consecutive values in ascending order, so the n-th line holds 2131689472 plus n minus
     * one; the ninth line is 2131689480. Raw's only value, 2131755008, is the next declared number
     * above this group.
     */
    public static final class Mipmap {
        public static final int mipmap_2131689472 = 2131689472;
        public static final int mipmap_2131689473 = 2131689473;
        public static final int mipmap_2131689474 = 2131689474;
        public static final int mipmap_2131689475 = 2131689475;
        public static final int mipmap_2131689476 = 2131689476;
        public static final int mipmap_2131689477 = 2131689477;
        public static final int mipmap_2131689478 = 2131689478;
        public static final int mipmap_2131689479 = 2131689479;
        public static final int mipmap_2131689480 = 2131689480;
    }

    /**
     * A single constant, 2131755008, which marks both ends of its group's range. The range lies
     * above Mipmap's top of 2131689480 and below String's lowest value of 2131951616.
     */
    public static final class Raw {
        public static final int raw_2131755008 = 2131755008;
    }

    /**
     * As a member class named String, this type hides java.lang.String inside R2 and its nested
     * classes, and in any file that imports R2.String by a single-type import. Such code must
     * write java.lang.String for text. The 254 constants use the same grouped layout as Id: groups
     * of five from 2131951673 up to 2131952267, then groups of four, then groups of five again.
     */
    public static final class String {
        public static final int string_2131951673 = 2131951673;
        public static final int string_2131951959 = 2131951959;
        public static final int string_2131952062 = 2131952062;
        public static final int string_2131952189 = 2131952189;
        public static final int string_2131952248 = 2131952248;
        public static final int string_2131951674 = 2131951674;
        public static final int string_2131951960 = 2131951960;
        public static final int string_2131952063 = 2131952063;
        public static final int string_2131952190 = 2131952190;
        public static final int string_2131952249 = 2131952249;
        public static final int string_2131951886 = 2131951886;
        public static final int string_2131951961 = 2131951961;
        public static final int string_2131952126 = 2131952126;
        public static final int string_2131952191 = 2131952191;
        public static final int string_2131952250 = 2131952250;
        public static final int string_2131951887 = 2131951887;
        public static final int string_2131951962 = 2131951962;
        public static final int string_2131952127 = 2131952127;
        public static final int string_2131952192 = 2131952192;
        public static final int string_2131952251 = 2131952251;
        public static final int string_2131951888 = 2131951888;
        public static final int string_2131951963 = 2131951963;
        public static final int string_2131952128 = 2131952128;
        public static final int string_2131952193 = 2131952193;
        public static final int string_2131952252 = 2131952252;
        public static final int string_2131951889 = 2131951889;
        public static final int string_2131951964 = 2131951964;
        public static final int string_2131952129 = 2131952129;
        public static final int string_2131952194 = 2131952194;
        public static final int string_2131952253 = 2131952253;
        public static final int string_2131951890 = 2131951890;
        public static final int string_2131951965 = 2131951965;
        public static final int string_2131952130 = 2131952130;
        public static final int string_2131952195 = 2131952195;
        public static final int string_2131952254 = 2131952254;
        public static final int string_2131951891 = 2131951891;
        public static final int string_2131951966 = 2131951966;
        public static final int string_2131952131 = 2131952131;
        public static final int string_2131952196 = 2131952196;
        public static final int string_2131952255 = 2131952255;
        public static final int string_2131951892 = 2131951892;
        public static final int string_2131951967 = 2131951967;
        public static final int string_2131952136 = 2131952136;
        public static final int string_2131952197 = 2131952197;
        public static final int string_2131952256 = 2131952256;
        public static final int string_2131951893 = 2131951893;
        public static final int string_2131951968 = 2131951968;
        public static final int string_2131952137 = 2131952137;
        public static final int string_2131952198 = 2131952198;
        public static final int string_2131952257 = 2131952257;
        public static final int string_2131951894 = 2131951894;
        public static final int string_2131951971 = 2131951971;
        public static final int string_2131952138 = 2131952138;
        public static final int string_2131952200 = 2131952200;
        public static final int string_2131952258 = 2131952258;
        public static final int string_2131951895 = 2131951895;
        public static final int string_2131951972 = 2131951972;
        public static final int string_2131952143 = 2131952143;
        public static final int string_2131952204 = 2131952204;
        public static final int string_2131952259 = 2131952259;
        public static final int string_2131951896 = 2131951896;
        public static final int string_2131951973 = 2131951973;
        public static final int string_2131952144 = 2131952144;
        public static final int string_2131952205 = 2131952205;
        public static final int string_2131952260 = 2131952260;
        public static final int string_2131951897 = 2131951897;
        public static final int string_2131951974 = 2131951974;
        public static final int string_2131952145 = 2131952145;
        public static final int string_2131952206 = 2131952206;
        public static final int string_2131952261 = 2131952261;
        public static final int string_2131951898 = 2131951898;
        public static final int string_2131951981 = 2131951981;
        public static final int string_2131952146 = 2131952146;
        public static final int string_2131952207 = 2131952207;
        public static final int string_2131952262 = 2131952262;
        public static final int string_2131951899 = 2131951899;
        public static final int string_2131951983 = 2131951983;
        public static final int string_2131952147 = 2131952147;
        public static final int string_2131952208 = 2131952208;
        public static final int string_2131952263 = 2131952263;
        public static final int string_2131951900 = 2131951900;
        public static final int string_2131951984 = 2131951984;
        public static final int string_2131952148 = 2131952148;
        public static final int string_2131952209 = 2131952209;
        public static final int string_2131952264 = 2131952264;
        public static final int string_2131951904 = 2131951904;
        public static final int string_2131951985 = 2131951985;
        public static final int string_2131952149 = 2131952149;
        public static final int string_2131952210 = 2131952210;
        public static final int string_2131952265 = 2131952265;
        public static final int string_2131951905 = 2131951905;
        public static final int string_2131951986 = 2131951986;
        public static final int string_2131952150 = 2131952150;
        public static final int string_2131952211 = 2131952211;
        public static final int string_2131952266 = 2131952266;
        public static final int string_2131951906 = 2131951906;
        public static final int string_2131951987 = 2131951987;
        public static final int string_2131952151 = 2131952151;
        public static final int string_2131952214 = 2131952214;
        public static final int string_2131952267 = 2131952267;
        /**
         * Groups shrink to four here because the fifth-slot run stopped at 2131952267, the group's
         * maximum. The first slot continues from 2131951906 with 2131951907, and the fourth slot
         * skips 2131952216 on its way to 2131952217.
         */
        public static final int string_2131951907 = 2131951907;
        public static final int string_2131951988 = 2131951988;
        public static final int string_2131952157 = 2131952157;
        public static final int string_2131952215 = 2131952215;
        public static final int string_2131951908 = 2131951908;
        public static final int string_2131951989 = 2131951989;
        public static final int string_2131952158 = 2131952158;
        public static final int string_2131952217 = 2131952217;
        public static final int string_2131951910 = 2131951910;
        public static final int string_2131951990 = 2131951990;
        public static final int string_2131952159 = 2131952159;
        public static final int string_2131952218 = 2131952218;
        public static final int string_2131951911 = 2131951911;
        public static final int string_2131951991 = 2131951991;
        public static final int string_2131952160 = 2131952160;
        public static final int string_2131952219 = 2131952219;
        public static final int string_2131951912 = 2131951912;
        public static final int string_2131951992 = 2131951992;
        public static final int string_2131952161 = 2131952161;
        public static final int string_2131952220 = 2131952220;
        public static final int string_2131951913 = 2131951913;
        public static final int string_2131951994 = 2131951994;
        public static final int string_2131952162 = 2131952162;
        public static final int string_2131952221 = 2131952221;
        /**
         * Groups of five return with a new first-slot run that starts at 2131951616, the lowest
         * String value. The other slots carry on from the groups of four, so 2131951914 follows
         * 2131951913 and 2131952222 follows 2131952221.
         */
        public static final int string_2131951616 = 2131951616;
        public static final int string_2131951914 = 2131951914;
        public static final int string_2131951995 = 2131951995;
        public static final int string_2131952163 = 2131952163;
        public static final int string_2131952222 = 2131952222;
        public static final int string_2131951644 = 2131951644;
        public static final int string_2131951915 = 2131951915;
        public static final int string_2131951996 = 2131951996;
        public static final int string_2131952164 = 2131952164;
        public static final int string_2131952223 = 2131952223;
        public static final int string_2131951645 = 2131951645;
        public static final int string_2131951934 = 2131951934;
        public static final int string_2131951997 = 2131951997;
        public static final int string_2131952165 = 2131952165;
        public static final int string_2131952224 = 2131952224;
        public static final int string_2131951646 = 2131951646;
        public static final int string_2131951935 = 2131951935;
        public static final int string_2131951998 = 2131951998;
        public static final int string_2131952166 = 2131952166;
        public static final int string_2131952225 = 2131952225;
        public static final int string_2131951647 = 2131951647;
        public static final int string_2131951936 = 2131951936;
        public static final int string_2131952001 = 2131952001;
        public static final int string_2131952167 = 2131952167;
        public static final int string_2131952226 = 2131952226;
        public static final int string_2131951648 = 2131951648;
        public static final int string_2131951937 = 2131951937;
        public static final int string_2131952002 = 2131952002;
        public static final int string_2131952168 = 2131952168;
        public static final int string_2131952227 = 2131952227;
        public static final int string_2131951649 = 2131951649;
        public static final int string_2131951938 = 2131951938;
        public static final int string_2131952003 = 2131952003;
        public static final int string_2131952169 = 2131952169;
        public static final int string_2131952228 = 2131952228;
        public static final int string_2131951650 = 2131951650;
        public static final int string_2131951939 = 2131951939;
        public static final int string_2131952004 = 2131952004;
        public static final int string_2131952170 = 2131952170;
        public static final int string_2131952229 = 2131952229;
        public static final int string_2131951651 = 2131951651;
        public static final int string_2131951940 = 2131951940;
        public static final int string_2131952005 = 2131952005;
        public static final int string_2131952171 = 2131952171;
        public static final int string_2131952230 = 2131952230;
        public static final int string_2131951652 = 2131951652;
        public static final int string_2131951941 = 2131951941;
        public static final int string_2131952006 = 2131952006;
        public static final int string_2131952172 = 2131952172;
        public static final int string_2131952231 = 2131952231;
        public static final int string_2131951653 = 2131951653;
        public static final int string_2131951943 = 2131951943;
        public static final int string_2131952007 = 2131952007;
        public static final int string_2131952173 = 2131952173;
        public static final int string_2131952232 = 2131952232;
        public static final int string_2131951654 = 2131951654;
        public static final int string_2131951944 = 2131951944;
        public static final int string_2131952009 = 2131952009;
        public static final int string_2131952174 = 2131952174;
        public static final int string_2131952233 = 2131952233;
        public static final int string_2131951655 = 2131951655;
        public static final int string_2131951945 = 2131951945;
        public static final int string_2131952010 = 2131952010;
        public static final int string_2131952175 = 2131952175;
        public static final int string_2131952234 = 2131952234;
        public static final int string_2131951656 = 2131951656;
        public static final int string_2131951946 = 2131951946;
        public static final int string_2131952011 = 2131952011;
        public static final int string_2131952176 = 2131952176;
        public static final int string_2131952235 = 2131952235;
        public static final int string_2131951657 = 2131951657;
        public static final int string_2131951947 = 2131951947;
        public static final int string_2131952012 = 2131952012;
        public static final int string_2131952177 = 2131952177;
        public static final int string_2131952236 = 2131952236;
        public static final int string_2131951658 = 2131951658;
        public static final int string_2131951948 = 2131951948;
        public static final int string_2131952013 = 2131952013;
        public static final int string_2131952178 = 2131952178;
        public static final int string_2131952237 = 2131952237;
        public static final int string_2131951659 = 2131951659;
        public static final int string_2131951949 = 2131951949;
        public static final int string_2131952014 = 2131952014;
        public static final int string_2131952179 = 2131952179;
        public static final int string_2131952238 = 2131952238;
        public static final int string_2131951663 = 2131951663;
        public static final int string_2131951950 = 2131951950;
        public static final int string_2131952015 = 2131952015;
        public static final int string_2131952180 = 2131952180;
        public static final int string_2131952239 = 2131952239;
        public static final int string_2131951665 = 2131951665;
        public static final int string_2131951951 = 2131951951;
        public static final int string_2131952016 = 2131952016;
        public static final int string_2131952181 = 2131952181;
        public static final int string_2131952240 = 2131952240;
        public static final int string_2131951666 = 2131951666;
        public static final int string_2131951952 = 2131951952;
        public static final int string_2131952017 = 2131952017;
        public static final int string_2131952182 = 2131952182;
        public static final int string_2131952241 = 2131952241;
        public static final int string_2131951667 = 2131951667;
        public static final int string_2131951953 = 2131951953;
        public static final int string_2131952018 = 2131952018;
        public static final int string_2131952183 = 2131952183;
        public static final int string_2131952242 = 2131952242;
        public static final int string_2131951668 = 2131951668;
        public static final int string_2131951954 = 2131951954;
        public static final int string_2131952019 = 2131952019;
        public static final int string_2131952184 = 2131952184;
        public static final int string_2131952243 = 2131952243;
        public static final int string_2131951669 = 2131951669;
        public static final int string_2131951955 = 2131951955;
        public static final int string_2131952036 = 2131952036;
        public static final int string_2131952185 = 2131952185;
        public static final int string_2131952244 = 2131952244;
        public static final int string_2131951670 = 2131951670;
        public static final int string_2131951956 = 2131951956;
        public static final int string_2131952059 = 2131952059;
        public static final int string_2131952186 = 2131952186;
        public static final int string_2131952245 = 2131952245;
        public static final int string_2131951671 = 2131951671;
        public static final int string_2131951957 = 2131951957;
        public static final int string_2131952060 = 2131952060;
        public static final int string_2131952187 = 2131952187;
        public static final int string_2131952246 = 2131952246;
        /**
         * The final group sits one below the first group in every slot. Its values 2131951672,
         * 2131951958, 2131952061, 2131952188 and 2131952247 stand against 2131951673, 2131951959,
         * 2131952062, 2131952189 and 2131952248 at the top, so every run continues from the end
         * back to the start.
         */
        public static final int string_2131951672 = 2131951672;
        public static final int string_2131951958 = 2131951958;
        public static final int string_2131952061 = 2131952061;
        public static final int string_2131952188 = 2131952188;
        public static final int string_2131952247 = 2131952247;
    }

    /**
     * 38 constants spanning 2132017163 to 2132018362. The first twelve lines are the consecutive
     * values 2132018351 to 2132018362, the top of this group and of the whole file. The remaining
     * lines rise from the group's lowest value and finish at 2132018350, one below where the block
     * begins.
     */
    public static final class Style {
        public static final int style_2132018351 = 2132018351;
        public static final int style_2132018352 = 2132018352;
        public static final int style_2132018353 = 2132018353;
        public static final int style_2132018354 = 2132018354;
        public static final int style_2132018355 = 2132018355;
        public static final int style_2132018356 = 2132018356;
        public static final int style_2132018357 = 2132018357;
        public static final int style_2132018358 = 2132018358;
        public static final int style_2132018359 = 2132018359;
        public static final int style_2132018360 = 2132018360;
        public static final int style_2132018361 = 2132018361;
        /**
         * As the largest value in the file, 2132018362 sits 15465285 below Integer.MAX_VALUE
         * (2147483647 minus 2132018362). An int literal above that limit does not compile, so any
         * new constant has to fit within that headroom.
         */
        public static final int style_2132018362 = 2132018362;
        /**
         * The ascending part climbs in small clusters. First 2132017163 to 2132017166, then
         * 2132017443 and 2132017444, then 2132017448 to 2132017451, with gaps of 277 and 4 between
         * the clusters.
         */
        public static final int style_2132017163 = 2132017163;
        public static final int style_2132017164 = 2132017164;
        public static final int style_2132017165 = 2132017165;
        public static final int style_2132017166 = 2132017166;
        public static final int style_2132017443 = 2132017443;
        public static final int style_2132017444 = 2132017444;
        public static final int style_2132017448 = 2132017448;
        public static final int style_2132017449 = 2132017449;
        public static final int style_2132017450 = 2132017450;
        public static final int style_2132017451 = 2132017451;
        public static final int style_2132017573 = 2132017573;
        public static final int style_2132017575 = 2132017575;
        public static final int style_2132017576 = 2132017576;
        public static final int style_2132017579 = 2132017579;
        public static final int style_2132017580 = 2132017580;
        public static final int style_2132017581 = 2132017581;
        public static final int style_2132017712 = 2132017712;
        public static final int style_2132017713 = 2132017713;
        public static final int style_2132017714 = 2132017714;
        /**
         * After 2132017714 the values jump by 629 to 2132018343, and 2132018345 is skipped. The
         * run that ends this block and the run that opens it, from 2132018351 onward, together
         * cover 2132018346 to 2132018362 without a gap.
         */
        public static final int style_2132018343 = 2132018343;
        public static final int style_2132018344 = 2132018344;
        public static final int style_2132018346 = 2132018346;
        public static final int style_2132018347 = 2132018347;
        public static final int style_2132018348 = 2132018348;
        public static final int style_2132018349 = 2132018349;
        public static final int style_2132018350 = 2132018350;
    }
}
