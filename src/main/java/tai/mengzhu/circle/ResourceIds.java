package tai.mengzhu.circle;

import com.tskdiex.cheiw.R;

/**
 * A final class with no methods that only holds integer identifiers. Every field is a compile-time
 * constant, so javac copies its value into each class that reads it. After changing a number here,
 * recompile every class that uses it, or that class keeps the old value.
 */
public final class ResourceIds {

    /**
     * Read the blocks in this order: lower-case series, upper-case series, lower 0, upper 0, lower
     * 1, upper 1, and so on up to upper 5. In that order the values form one strictly ascending
     * run with no repeats, from 2131230913 to 2131232004. Give any new constant an unused value,
     * because two constants with equal values cannot both appear as case labels in one switch.
     */
    public static final int resIdA = 2131231052;
    /**
     * All values share the upper 16 bits 0x7F08, since 2131230720 is 0x7F080000. resIdA is
     * 2131231052, or 0x7F08014C, a low part of 332. The largest value, 2131232004, has a low part
     * of 1284, well below 65536.
     */
    public static final int resIdB = 2131231053;
    public static final int resIdC = 2131231054;
    public static final int resIdD = 2131231055;
    public static final int resIdE = 2131231056;
    public static final int resIdF = 2131231057;
    public static final int resIdG = 2131231058;
    /**
     * Values inside a block are not contiguous. resIdG is 2131231058 and resIdH is 2131231060, so
     * an identifier cannot be found by adding the letter distance to a neighbour.
     */
    public static final int resIdH = 2131231060;
    public static final int resIdI = 2131231061;
    public static final int resIdJ = 2131231062;
    public static final int resIdK = 2131231063;
    public static final int resIdL = 2131231064;
    public static final int resIdM = 2131231065;
    public static final int resIdN = 2131231066;
    public static final int resIdO = 2131231067;
    public static final int resIdP = 2131231068;
    public static final int resIdQ = 2131231069;
    public static final int resIdR = 2131231070;
    public static final int resIdS = 2131231071;
    public static final int resIdT = 2131231072;
    public static final int resIdU = 2131231073;
    public static final int resIdV = 2131231074;
    public static final int resIdW = 2131231075;
    public static final int resIdX = 2131231076;
    public static final int resIdY = 2131231077;
    public static final int resIdZ = 2131231078;
    /**
     * The digit suffix starts the alphabet again. resIdA0 (2131231106) comes right after
     * resIdLowerZ0 (2131231105), not after resIdZ (2131231078).
     */
    public static final int resIdA0 = 2131231106;
    public static final int resIdB0 = 2131231107;
    public static final int resIdC0 = 2131231108;
    public static final int resIdD0 = 2131231109;
    public static final int resIdE0 = 2131231110;
    public static final int resIdF0 = 2131231111;
    public static final int resIdG0 = 2131231112;
    public static final int resIdH0 = 2131231113;
    public static final int resIdI0 = 2131231114;
    public static final int resIdJ0 = 2131231115;
    public static final int resIdK0 = 2131231116;
    public static final int resIdL0 = 2131231117;
    public static final int resIdM0 = 2131231118;
    public static final int resIdN0 = 2131231119;
    public static final int resIdO0 = 2131231120;
    public static final int resIdP0 = 2131231121;
    public static final int resIdQ0 = 2131231122;
    public static final int resIdR0 = 2131231123;
    public static final int resIdS0 = 2131231124;
    public static final int resIdT0 = 2131231125;
    public static final int resIdU0 = 2131231126;
    public static final int resIdV0 = 2131231127;
    public static final int resIdW0 = 2131231128;
    public static final int resIdX0 = 2131231129;
    public static final int resIdY0 = 2131231130;
    public static final int resIdZ0 = 2131231131;
    /**
     * The upper 1 block runs from 2131231158 to 2131231183 with no gaps, so here each letter is
     * exactly one above the one before.
     */
    public static final int resIdA1 = 2131231158;
    public static final int resIdB1 = 2131231159;
    public static final int resIdC1 = 2131231160;
    public static final int resIdD1 = 2131231161;
    public static final int resIdE1 = 2131231162;
    public static final int resIdF1 = 2131231163;
    public static final int resIdG1 = 2131231164;
    public static final int resIdH1 = 2131231165;
    public static final int resIdI1 = 2131231166;
    public static final int resIdJ1 = 2131231167;
    public static final int resIdK1 = 2131231168;
    public static final int resIdL1 = 2131231169;
    public static final int resIdM1 = 2131231170;
    public static final int resIdN1 = 2131231171;
    public static final int resIdO1 = 2131231172;
    public static final int resIdP1 = 2131231173;
    public static final int resIdQ1 = 2131231174;
    public static final int resIdR1 = 2131231175;
    public static final int resIdS1 = 2131231176;
    public static final int resIdT1 = 2131231177;
    public static final int resIdU1 = 2131231178;
    public static final int resIdV1 = 2131231179;
    public static final int resIdW1 = 2131231180;
    public static final int resIdX1 = 2131231181;
    public static final int resIdY1 = 2131231182;
    public static final int resIdZ1 = 2131231183;
    public static final int resIdA2 = 2131231212;
    public static final int resIdB2 = 2131231213;
    public static final int resIdC2 = 2131231214;
    public static final int resIdD2 = 2131231215;
    public static final int resIdE2 = 2131231216;
    public static final int resIdF2 = 2131231217;
    public static final int resIdG2 = 2131231218;
    public static final int resIdH2 = 2131231219;
    /**
     * The upper 2 block is sparse. It jumps from resIdH2 (2131231219) to 2131231232 here, and
     * later to 2131231289 and 2131231336.
     */
    public static final int resIdI2 = 2131231232;
    public static final int resIdJ2 = 2131231233;
    public static final int resIdK2 = 2131231234;
    public static final int resIdL2 = 2131231235;
    public static final int resIdM2 = 2131231236;
    public static final int resIdN2 = 2131231246;
    public static final int resIdO2 = 2131231247;
    public static final int resIdP2 = 2131231289;
    public static final int resIdQ2 = 2131231290;
    public static final int resIdR2 = 2131231291;
    public static final int resIdS2 = 2131231292;
    public static final int resIdT2 = 2131231293;
    public static final int resIdU2 = 2131231294;
    public static final int resIdV2 = 2131231295;
    public static final int resIdW2 = 2131231322;
    public static final int resIdX2 = 2131231323;
    public static final int resIdY2 = 2131231336;
    public static final int resIdZ2 = 2131231337;
    /**
     * resIdA3 (2131231581) is one above resIdLowerZ3 (2131231580). The jump from resIdZ2
     * (2131231337) covers the whole lower-case 3 block.
     */
    public static final int resIdA3 = 2131231581;
    public static final int resIdB3 = 2131231582;
    public static final int resIdC3 = 2131231585;
    public static final int resIdD3 = 2131231586;
    public static final int resIdE3 = 2131231616;
    public static final int resIdF3 = 2131231617;
    public static final int resIdG3 = 2131231618;
    public static final int resIdH3 = 2131231619;
    public static final int resIdI3 = 2131231620;
    public static final int resIdJ3 = 2131231621;
    public static final int resIdK3 = 2131231630;
    public static final int resIdL3 = 2131231632;
    public static final int resIdM3 = 2131231633;
    public static final int resIdN3 = 2131231634;
    public static final int resIdO3 = 2131231635;
    public static final int resIdP3 = 2131231636;
    public static final int resIdQ3 = 2131231637;
    public static final int resIdR3 = 2131231638;
    public static final int resIdS3 = 2131231639;
    public static final int resIdT3 = 2131231640;
    public static final int resIdU3 = 2131231641;
    public static final int resIdV3 = 2131231642;
    public static final int resIdW3 = 2131231643;
    public static final int resIdX3 = 2131231644;
    public static final int resIdY3 = 2131231646;
    public static final int resIdZ3 = 2131231647;
    /**
     * The upper 4 block starts at 2131231873, after resIdLowerZ4 (2131231867). It ends at resIdZ4
     * (2131231927), one below resIdLowerA5.
     */
    public static final int resIdA4 = 2131231873;
    public static final int resIdB4 = 2131231874;
    public static final int resIdC4 = 2131231877;
    public static final int resIdD4 = 2131231884;
    public static final int resIdE4 = 2131231885;
    public static final int resIdF4 = 2131231887;
    public static final int resIdG4 = 2131231892;
    public static final int resIdH4 = 2131231896;
    public static final int resIdI4 = 2131231902;
    public static final int resIdJ4 = 2131231903;
    public static final int resIdK4 = 2131231904;
    public static final int resIdL4 = 2131231905;
    public static final int resIdM4 = 2131231906;
    public static final int resIdN4 = 2131231907;
    public static final int resIdO4 = 2131231908;
    public static final int resIdP4 = 2131231909;
    public static final int resIdQ4 = 2131231910;
    public static final int resIdR4 = 2131231911;
    public static final int resIdS4 = 2131231912;
    public static final int resIdT4 = 2131231913;
    public static final int resIdU4 = 2131231920;
    public static final int resIdV4 = 2131231922;
    public static final int resIdW4 = 2131231923;
    public static final int resIdX4 = 2131231924;
    public static final int resIdY4 = 2131231926;
    public static final int resIdZ4 = 2131231927;
    public static final int resIdA5 = 2131231960;
    public static final int resIdB5 = 2131231963;
    public static final int resIdC5 = 2131231984;
    public static final int resIdD5 = 2131231985;
    /**
     * resIdE5 holds the largest value in the class, 2131232004. The upper 5 block has only five
     * entries.
     */
    public static final int resIdE5 = 2131232004;
    /**
     * Each lower-case block sits just below the upper-case block with the same suffix. resIdLowerZ
     * is 2131231051, one below resIdA, and resIdLowerA0 is 2131231079, one above resIdZ.
     */
    public static final int resIdLowerA = 2131230913;
    public static final int resIdLowerB = 2131230914;
    public static final int resIdLowerC = 2131230915;
    public static final int resIdLowerD = 2131230918;
    public static final int resIdLowerE = 2131230920;
    public static final int resIdLowerF = 2131230921;
    public static final int resIdLowerG = 2131230922;
    public static final int resIdLowerH = 2131230923;
    /**
     * The lower-case block widens here, from 2131230944 to 2131231035 at resIdLowerJ, so it covers
     * the widest numeric range of any block.
     */
    public static final int resIdLowerI = 2131230944;
    public static final int resIdLowerJ = 2131231035;
    public static final int resIdLowerK = 2131231036;
    public static final int resIdLowerL = 2131231037;
    public static final int resIdLowerM = 2131231038;
    public static final int resIdLowerN = 2131231039;
    public static final int resIdLowerO = 2131231040;
    public static final int resIdLowerP = 2131231041;
    public static final int resIdLowerQ = 2131231042;
    public static final int resIdLowerR = 2131231043;
    public static final int resIdLowerS = 2131231044;
    public static final int resIdLowerT = 2131231045;
    public static final int resIdLowerU = 2131231046;
    public static final int resIdLowerV = 2131231047;
    public static final int resIdLowerW = 2131231048;
    public static final int resIdLowerX = 2131231049;
    public static final int resIdLowerY = 2131231050;
    public static final int resIdLowerZ = 2131231051;
    public static final int resIdLowerA0 = 2131231079;
    public static final int resIdLowerB0 = 2131231080;
    public static final int resIdLowerC0 = 2131231081;
    public static final int resIdLowerD0 = 2131231082;
    public static final int resIdLowerE0 = 2131231083;
    public static final int resIdLowerF0 = 2131231084;
    public static final int resIdLowerG0 = 2131231085;
    public static final int resIdLowerH0 = 2131231086;
    public static final int resIdLowerI0 = 2131231087;
    public static final int resIdLowerJ0 = 2131231088;
    public static final int resIdLowerK0 = 2131231089;
    public static final int resIdLowerL0 = 2131231090;
    public static final int resIdLowerM0 = 2131231091;
    public static final int resIdLowerN0 = 2131231092;
    public static final int resIdLowerO0 = 2131231093;
    public static final int resIdLowerP0 = 2131231094;
    public static final int resIdLowerQ0 = 2131231095;
    public static final int resIdLowerR0 = 2131231096;
    public static final int resIdLowerS0 = 2131231097;
    public static final int resIdLowerT0 = 2131231098;
    public static final int resIdLowerU0 = 2131231099;
    public static final int resIdLowerV0 = 2131231100;
    public static final int resIdLowerW0 = 2131231101;
    public static final int resIdLowerX0 = 2131231103;
    public static final int resIdLowerY0 = 2131231104;
    public static final int resIdLowerZ0 = 2131231105;
    public static final int resIdLowerA1 = 2131231132;
    public static final int resIdLowerB1 = 2131231133;
    public static final int resIdLowerC1 = 2131231134;
    public static final int resIdLowerD1 = 2131231135;
    public static final int resIdLowerE1 = 2131231136;
    public static final int resIdLowerF1 = 2131231137;
    public static final int resIdLowerG1 = 2131231138;
    public static final int resIdLowerH1 = 2131231139;
    public static final int resIdLowerI1 = 2131231140;
    public static final int resIdLowerJ1 = 2131231141;
    public static final int resIdLowerK1 = 2131231142;
    public static final int resIdLowerL1 = 2131231143;
    public static final int resIdLowerM1 = 2131231144;
    public static final int resIdLowerN1 = 2131231145;
    public static final int resIdLowerO1 = 2131231146;
    public static final int resIdLowerP1 = 2131231147;
    public static final int resIdLowerQ1 = 2131231148;
    public static final int resIdLowerR1 = 2131231149;
    public static final int resIdLowerS1 = 2131231150;
    public static final int resIdLowerT1 = 2131231151;
    public static final int resIdLowerU1 = 2131231152;
    public static final int resIdLowerV1 = 2131231153;
    public static final int resIdLowerW1 = 2131231154;
    public static final int resIdLowerX1 = 2131231155;
    public static final int resIdLowerY1 = 2131231156;
    public static final int resIdLowerZ1 = 2131231157;
    public static final int resIdLowerA2 = 2131231184;
    public static final int resIdLowerB2 = 2131231185;
    public static final int resIdLowerC2 = 2131231186;
    public static final int resIdLowerD2 = 2131231187;
    public static final int resIdLowerE2 = 2131231188;
    public static final int resIdLowerF2 = 2131231189;
    public static final int resIdLowerG2 = 2131231190;
    public static final int resIdLowerH2 = 2131231191;
    public static final int resIdLowerI2 = 2131231192;
    public static final int resIdLowerJ2 = 2131231194;
    public static final int resIdLowerK2 = 2131231196;
    public static final int resIdLowerL2 = 2131231197;
    public static final int resIdLowerM2 = 2131231198;
    public static final int resIdLowerN2 = 2131231199;
    public static final int resIdLowerO2 = 2131231200;
    public static final int resIdLowerP2 = 2131231201;
    public static final int resIdLowerQ2 = 2131231202;
    public static final int resIdLowerR2 = 2131231203;
    public static final int resIdLowerS2 = 2131231204;
    public static final int resIdLowerT2 = 2131231205;
    public static final int resIdLowerU2 = 2131231206;
    public static final int resIdLowerV2 = 2131231207;
    public static final int resIdLowerW2 = 2131231208;
    public static final int resIdLowerX2 = 2131231209;
    public static final int resIdLowerY2 = 2131231210;
    public static final int resIdLowerZ2 = 2131231211;
    /**
     * The lower 3 block spans 2131231339 to 2131231580, which lies between resIdZ2 (2131231337)
     * and resIdA3 (2131231581).
     */
    public static final int resIdLowerA3 = 2131231339;
    public static final int resIdLowerB3 = 2131231354;
    public static final int resIdLowerC3 = 2131231359;
    public static final int resIdLowerD3 = 2131231360;
    public static final int resIdLowerE3 = 2131231364;
    public static final int resIdLowerF3 = 2131231365;
    public static final int resIdLowerG3 = 2131231366;
    public static final int resIdLowerH3 = 2131231367;
    public static final int resIdLowerI3 = 2131231405;
    public static final int resIdLowerJ3 = 2131231406;
    public static final int resIdLowerK3 = 2131231409;
    public static final int resIdLowerL3 = 2131231410;
    public static final int resIdLowerM3 = 2131231412;
    public static final int resIdLowerN3 = 2131231413;
    public static final int resIdLowerO3 = 2131231552;
    public static final int resIdLowerP3 = 2131231568;
    public static final int resIdLowerQ3 = 2131231570;
    public static final int resIdLowerR3 = 2131231571;
    public static final int resIdLowerS3 = 2131231572;
    public static final int resIdLowerT3 = 2131231573;
    public static final int resIdLowerU3 = 2131231574;
    public static final int resIdLowerV3 = 2131231575;
    public static final int resIdLowerW3 = 2131231576;
    public static final int resIdLowerX3 = 2131231577;
    public static final int resIdLowerY3 = 2131231579;
    public static final int resIdLowerZ3 = 2131231580;
    /**
     * resIdLowerA4 (2131231648) is one above resIdZ3 (2131231647). The lower 4 block ends at
     * 2131231867.
     */
    public static final int resIdLowerA4 = 2131231648;
    public static final int resIdLowerB4 = 2131231657;
    public static final int resIdLowerC4 = 2131231670;
    public static final int resIdLowerD4 = 2131231671;
    public static final int resIdLowerE4 = 2131231672;
    public static final int resIdLowerF4 = 2131231673;
    public static final int resIdLowerG4 = 2131231706;
    public static final int resIdLowerH4 = 2131231708;
    public static final int resIdLowerI4 = 2131231734;
    public static final int resIdLowerJ4 = 2131231740;
    public static final int resIdLowerK4 = 2131231786;
    public static final int resIdLowerL4 = 2131231791;
    public static final int resIdLowerM4 = 2131231825;
    public static final int resIdLowerN4 = 2131231826;
    public static final int resIdLowerO4 = 2131231827;
    public static final int resIdLowerP4 = 2131231836;
    public static final int resIdLowerQ4 = 2131231843;
    public static final int resIdLowerR4 = 2131231844;
    public static final int resIdLowerS4 = 2131231849;
    public static final int resIdLowerT4 = 2131231850;
    public static final int resIdLowerU4 = 2131231853;
    public static final int resIdLowerV4 = 2131231854;
    public static final int resIdLowerW4 = 2131231862;
    public static final int resIdLowerX4 = 2131231865;
    public static final int resIdLowerY4 = 2131231866;
    public static final int resIdLowerZ4 = 2131231867;
    public static final int resIdLowerA5 = 2131231928;
    public static final int resIdLowerB5 = 2131231929;
    public static final int resIdLowerC5 = 2131231930;
    public static final int resIdLowerD5 = 2131231931;
    public static final int resIdLowerE5 = 2131231932;
    public static final int resIdLowerF5 = 2131231933;
    public static final int resIdLowerG5 = 2131231934;
    public static final int resIdLowerH5 = 2131231935;
    public static final int resIdLowerI5 = 2131231936;
    public static final int resIdLowerJ5 = 2131231937;
    public static final int resIdLowerK5 = 2131231938;
    public static final int resIdLowerL5 = 2131231939;
    public static final int resIdLowerM5 = 2131231940;
    public static final int resIdLowerN5 = 2131231941;
    public static final int resIdLowerO5 = 2131231942;
    public static final int resIdLowerP5 = 2131231943;
    public static final int resIdLowerQ5 = 2131231944;
    public static final int resIdLowerR5 = 2131231945;
    public static final int resIdLowerS5 = 2131231946;
    public static final int resIdLowerT5 = 2131231947;
    public static final int resIdLowerU5 = 2131231948;
    public static final int resIdLowerV5 = 2131231949;
    public static final int resIdLowerW5 = 2131231950;
    public static final int resIdLowerX5 = 2131231951;
    public static final int resIdLowerY5 = 2131231952;
    /**
     * resIdLowerZ5 (2131231959) is one below resIdA5. The lower 5 block skips from 2131231952 to
     * this value.
     */
    public static final int resIdLowerZ5 = 2131231959;

    // Views the screens look up, each the id aapt gives that view in the layouts.
    public static final int below_inputs = R.id.below_inputs;
    public static final int btn_analysis = R.id.btn_analysis;
    public static final int btn_next = R.id.btn_next;
    public static final int btn_plane = R.id.btn_plane;
    public static final int btn_solid = R.id.btn_solid;
    public static final int btnNext = R.id.btnNext;
    public static final int btnPrev = R.id.btnPrev;
    public static final int childRecycler = R.id.childRecycler;
    public static final int cl_geometric1 = R.id.cl_geometric1;
    public static final int cl_geometric_analysis = R.id.cl_geometric_analysis;
    public static final int cl_more = R.id.cl_more;
    public static final int collection_btn = R.id.collection_btn;
    public static final int dialogImage = R.id.image;
    public static final int deleteContainer = R.id.deleteContainer;
    public static final int deleteItem = R.id.deleteItem;
    public static final int et_1a = R.id.et_1a;
    public static final int et_1b = R.id.et_1b;
    public static final int et_1h = R.id.et_1h;
    public static final int et_1y = R.id.et_1y;
    public static final int et_a = R.id.et_a;
    public static final int et_a1 = R.id.et_a1;
    public static final int et_acre = R.id.et_acre;
    public static final int et_are = R.id.et_are;
    public static final int et_atm = R.id.et_atm;
    public static final int et_au = R.id.et_au;
    public static final int et_b = R.id.et_b;
    public static final int et_b1 = R.id.et_b1;
    public static final int et_bar = R.id.et_bar;
    public static final int et_bit = R.id.et_bit;
    public static final int et_bl = R.id.et_bl;
    public static final int et_btus = R.id.et_btus;
    public static final int et_c = R.id.et_c;
    public static final int et_chi = R.id.et_chi;
    public static final int et_chi2 = R.id.et_chi2;
    public static final int et_cl = R.id.et_cl;
    public static final int et_cm = R.id.et_cm;
    public static final int et_cm2 = R.id.et_cm2;
    public static final int et_cm3 = R.id.et_cm3;
    public static final int et_ct = R.id.et_ct;
    public static final int et_cuft = R.id.et_cuft;
    public static final int et_cuin = R.id.et_cuin;
    public static final int et_cun = R.id.et_cun;
    public static final int et_cun2 = R.id.et_cun2;
    public static final int et_cuyd = R.id.et_cuyd;
    public static final int et_d = R.id.et_d;
    public static final int et_d1 = R.id.et_d1;
    public static final int et_d2 = R.id.et_d2;
    public static final int et_dan = R.id.et_dan;
    public static final int et_dl = R.id.et_dl;
    public static final int et_dm = R.id.et_dm;
    public static final int et_dm2 = R.id.et_dm2;
    public static final int et_dm3 = R.id.et_dm3;
    public static final int et_dr = R.id.et_dr;
    public static final int et_dyn = R.id.et_dyn;
    public static final int et_eb = R.id.et_eb;
    public static final int et_f = R.id.et_f;
    public static final int et_fen = R.id.et_fen;
    public static final int et_fm = R.id.et_fm;
    public static final int et_ft = R.id.et_ft;
    public static final int et_ftlbs = R.id.et_ftlbs;
    public static final int et_fur = R.id.et_fur;
    public static final int et_g = R.id.et_g;
    public static final int et_gb = R.id.et_gb;
    public static final int et_gcm3 = R.id.et_gcm3;
    public static final int et_gdm3 = R.id.et_gdm3;
    public static final int et_gf = R.id.et_gf;
    public static final int et_gm3 = R.id.et_gm3;
    public static final int et_gon = R.id.et_gon;
    public static final int et_gr = R.id.et_gr;
    public static final int et_h = R.id.et_h;
    public static final int et_h1 = R.id.et_h1;
    public static final int et_h2 = R.id.et_h2;
    public static final int et_ha = R.id.et_ha;
    public static final int et_hao = R.id.et_hao;
    public static final int et_hl = R.id.et_hl;
    public static final int et_hmsz = R.id.et_hmsz;
    public static final int et_hp = R.id.et_hp;
    public static final int et_hpa = R.id.et_hpa;
    public static final int et_in = R.id.et_in;
    public static final int et_inhg = R.id.et_inhg;
    public static final int et_input = R.id.et_input;
    public static final int et_ins = R.id.et_ins;
    public static final int et_jin = R.id.et_jin;
    public static final int et_js = R.id.et_js;
    public static final int et_k = R.id.et_k;
    public static final int et_kb = R.id.et_kb;
    public static final int et_kcals = R.id.et_kcals;
    public static final int et_kg = R.id.et_kg;
    public static final int et_kgcm3 = R.id.et_kgcm3;
    public static final int et_kgdm3 = R.id.et_kgdm3;
    public static final int et_kgf = R.id.et_kgf;
    public static final int et_kgfcm2 = R.id.et_kgfcm2;
    public static final int et_kgfm2 = R.id.et_kgfm2;
    public static final int et_kgm3 = R.id.et_kgm3;
    public static final int et_kgms = R.id.et_kgms;
    public static final int et_kip = R.id.et_kip;
    public static final int et_km = R.id.et_km;
    public static final int et_km2 = R.id.et_km2;
    public static final int et_km3 = R.id.et_km3;
    public static final int et_kmh = R.id.et_kmh;
    public static final int et_kml = R.id.et_kml;
    public static final int et_kms = R.id.et_kms;
    public static final int et_kn = R.id.et_kn;
    public static final int et_kpa = R.id.et_kpa;
    public static final int et_kw = R.id.et_kw;
    public static final int et_l = R.id.et_l;
    public static final int et_l100km = R.id.et_l100km;
    public static final int et_lb = R.id.et_lb;
    public static final int et_li = R.id.et_li;
    public static final int et_li1 = R.id.et_li1;
    public static final int et_liang = R.id.et_liang;
    public static final int et_lm = R.id.et_lm;
    public static final int et_lt = R.id.et_lt;
    public static final int et_ly = R.id.et_ly;
    public static final int et_m = R.id.et_m;
    public static final int et_m2 = R.id.et_m2;
    public static final int et_m3 = R.id.et_m3;
    public static final int et_mach = R.id.et_mach;
    public static final int et_mb = R.id.et_mb;
    public static final int et_mbar = R.id.et_mbar;
    public static final int et_md = R.id.et_md;
    public static final int et_mg = R.id.et_mg;
    public static final int et_mi = R.id.et_mi;
    public static final int et_miao = R.id.et_miao;
    public static final int et_mil = R.id.et_mil;
    public static final int et_mileh = R.id.et_mileh;
    public static final int et_min = R.id.et_min;
    public static final int et_miukgal = R.id.et_miukgal;
    public static final int et_miusgal = R.id.et_miusgal;
    public static final int et_ml = R.id.et_ml;
    public static final int et_mm = R.id.et_mm;
    public static final int et_mm2 = R.id.et_mm2;
    public static final int et_mm3 = R.id.et_mm3;
    public static final int et_mmHg = R.id.et_mmHg;
    public static final int et_mpa = R.id.et_mpa;
    public static final int et_mrad = R.id.et_mrad;
    public static final int et_ms = R.id.et_ms;
    public static final int et_mu = R.id.et_mu;
    public static final int et_muft = R.id.et_muft;
    public static final int et_n = R.id.et_n;
    public static final int et_nm = R.id.et_nm;
    public static final int et_nmi = R.id.et_nmi;
    public static final int et_Nms = R.id.et_Nms;
    public static final int et_ns = R.id.et_ns;
    public static final int et_o = R.id.et_o;
    public static final int et_oz = R.id.et_oz;
    public static final int et_p = R.id.et_p;
    public static final int et_pa = R.id.et_pa;
    public static final int et_pb = R.id.et_pb;
    public static final int et_pm = R.id.et_pm;
    public static final int et_ps = R.id.et_ps;
    public static final int et_psf = R.id.et_psf;
    public static final int et_psi = R.id.et_psi;
    public static final int et_q = R.id.et_q;
    public static final int et_qian = R.id.et_qian;
    public static final int et_qing = R.id.et_qing;
    public static final int et_r = R.id.et_r;
    public static final int et_r1 = R.id.et_r1;
    public static final int et_r2 = R.id.et_r2;
    public static final int et_rad = R.id.et_rad;
    public static final int et_re = R.id.et_re;
    public static final int et_s = R.id.et_s;
    public static final int et_sqft = R.id.et_sqft;
    public static final int et_sqin = R.id.et_sqin;
    public static final int et_sqmi = R.id.et_sqmi;
    public static final int et_sqrd = R.id.et_sqrd;
    public static final int et_sqyd = R.id.et_sqyd;
    public static final int et_st = R.id.et_st;
    public static final int et_st1 = R.id.et_st1;
    public static final int et_t = R.id.et_t;
    public static final int et_tb = R.id.et_tb;
    public static final int et_tf = R.id.et_tf;
    public static final int et_ug = R.id.et_ug;
    public static final int et_ukgal = R.id.et_ukgal;
    public static final int et_ukgal100mi = R.id.et_ukgal100mi;
    public static final int et_ukoz = R.id.et_ukoz;
    public static final int et_ul = R.id.et_ul;
    public static final int et_um = R.id.et_um;
    public static final int et_us = R.id.et_us;
    public static final int et_usgal = R.id.et_usgal;
    public static final int et_usgal100mi = R.id.et_usgal100mi;
    public static final int et_usoz = R.id.et_usoz;
    public static final int et_v = R.id.et_v;
    public static final int et_w = R.id.et_w;
    public static final int et_week = R.id.et_week;
    public static final int et_x1 = R.id.et_x1;
    public static final int et_x2 = R.id.et_x2;
    public static final int et_x3 = R.id.et_x3;
    public static final int et_y1 = R.id.et_y1;
    public static final int et_y2 = R.id.et_y2;
    public static final int et_y3 = R.id.et_y3;
    public static final int et_yd = R.id.et_yd;
    public static final int et_yr = R.id.et_yr;
    public static final int et_yz = R.id.et_yz;
    public static final int et_zhang = R.id.et_zhang;
    public static final int et_zj = R.id.et_zj;
    public static final int formulaRecycler = R.id.formulaRecycler;
    public static final int gfv1 = R.id.gfv1;
    public static final int gfv2 = R.id.gfv2;
    public static final int image = R.id.image;
    public static final int imageSizeText = R.id.imageSizeText;
    public static final int iv_distance = R.id.iv_distance;
    public static final int iv_triangle_region = R.id.iv_triangle_region;
    public static final int menuLayout = R.id.menuLayout;
    public static final int menuMask = R.id.menuMask;
    public static final int menuTitle = R.id.menuTitle;
    public static final int loadingLayout = R.id.loadingLayout;
    public static final int pdfSizeText = R.id.pdfSizeText;
    public static final int qib_delete = R.id.qib_delete;
    public static final int qib_more = R.id.qib_more;
    public static final int recycler_geometric_plane = R.id.recycler_geometric_plane;
    public static final int recycler_geometric_solid = R.id.recycler_geometric_solid;
    public static final int recycler_key = R.id.recycler_key;
    public static final int recycler_menu = R.id.recycler_menu;
    public static final int recycler_record = R.id.recycler_record;
    public static final int recycler_view = R.id.recycler_view;
    public static final int recyclerKeyboard = R.id.recyclerKeyboard;
    public static final int recyclerMathFormula = R.id.recyclerMathFormula;
    public static final int recyclerView = R.id.recyclerView;
    public static final int renameContainer = R.id.renameContainer;
    public static final int renameItem = R.id.renameItem;
    public static final int rg_type = R.id.rg_type;
    public static final int saveButton = R.id.saveFile;
    public static final int saveFile = R.id.saveFile;
    public static final int saveImageItem = R.id.saveImageItem;
    public static final int savePdfItem = R.id.savePdfItem;
    public static final int scroll = R.id.scroll;
    public static final int scroll_view = R.id.scroll_view;
    public static final int shareImage = R.id.shareImage;
    public static final int svMathFormula = R.id.svMathFormula;
    public static final int tab_layout = R.id.tab_layout;
    public static final int titleText = R.id.titleText;
    public static final int top_bar = R.id.top_bar;
    public static final int topBar = R.id.topBar;
    public static final int topbar = R.id.topbar;
    public static final int topicClose = R.id.topicClose;
    public static final int topicImage = R.id.topicImage;
    public static final int tv_1a = R.id.tv_1a;
    public static final int tv_1b = R.id.tv_1b;
    public static final int tv_1h = R.id.tv_1h;
    public static final int tv_d = R.id.tv_d;
    public static final int tv_d1 = R.id.tv_d1;
    public static final int tv_f = R.id.tv_f;
    public static final int tv_false = R.id.tv_false;
    public static final int tv_h = R.id.tv_h;
    public static final int tv_h2 = R.id.tv_h2;
    public static final int tv_l = R.id.tv_l;
    public static final int tv_l1 = R.id.tv_l1;
    public static final int tv_p = R.id.tv_p;
    public static final int tv_p1 = R.id.tv_p1;
    public static final int tv_q = R.id.tv_q;
    public static final int tv_r = R.id.tv_r;
    public static final int tv_r1 = R.id.tv_r1;
    public static final int tv_result = R.id.tv_result;
    public static final int tv_result_label = R.id.tv_result_label;
    public static final int tv_result_title = R.id.tv_result_title;
    public static final int tv_s = R.id.tv_s;
    public static final int tv_s1 = R.id.tv_s1;
    public static final int tv_s2 = R.id.tv_s2;
    public static final int tv_s3 = R.id.tv_s3;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_true = R.id.tv_true;
    public static final int tv_unit_1a = R.id.tv_unit_1a;
    public static final int tv_unit_1b = R.id.tv_unit_1b;
    public static final int tv_unit_1h = R.id.tv_unit_1h;
    public static final int tv_unit_a = R.id.tv_unit_a;
    public static final int tv_unit_a1 = R.id.tv_unit_a1;
    public static final int tv_unit_b = R.id.tv_unit_b;
    public static final int tv_unit_b1 = R.id.tv_unit_b1;
    public static final int tv_unit_c = R.id.tv_unit_c;
    public static final int tv_unit_d = R.id.tv_unit_d;
    public static final int tv_unit_d1 = R.id.tv_unit_d1;
    public static final int tv_unit_d2 = R.id.tv_unit_d2;
    public static final int tv_unit_f = R.id.tv_unit_f;
    public static final int tv_unit_h = R.id.tv_unit_h;
    public static final int tv_unit_h1 = R.id.tv_unit_h1;
    public static final int tv_unit_h2 = R.id.tv_unit_h2;
    public static final int tv_unit_l = R.id.tv_unit_l;
    public static final int tv_unit_l1 = R.id.tv_unit_l1;
    public static final int tv_unit_n = R.id.tv_unit_n;
    public static final int tv_unit_p = R.id.tv_unit_p;
    public static final int tv_unit_p1 = R.id.tv_unit_p1;
    public static final int tv_unit_q = R.id.tv_unit_q;
    public static final int tv_unit_r = R.id.tv_unit_r;
    public static final int tv_unit_r1 = R.id.tv_unit_r1;
    public static final int tv_unit_r2 = R.id.tv_unit_r2;
    public static final int tv_unit_s = R.id.tv_unit_s;
    public static final int tv_unit_s1 = R.id.tv_unit_s1;
    public static final int tv_unit_s2 = R.id.tv_unit_s2;
    public static final int tv_unit_s3 = R.id.tv_unit_s3;
    public static final int tv_unit_v = R.id.tv_unit_v;
    public static final int tv_unit_v1 = R.id.tv_unit_v1;
    public static final int tv_v = R.id.tv_v;
    public static final int tv_v1 = R.id.tv_v1;
    public static final int tvAnswer = R.id.tvAnswer;
    public static final int tvContent = R.id.tvContent;
    public static final int tvMathFormula = R.id.tvMathFormula;
    public static final int v_mask = R.id.v_mask;
    public static final int view_pager = R.id.view_pager;
    public static final int webContainer = R.id.webContainer;
    public static final int webView = R.id.webView;
}
