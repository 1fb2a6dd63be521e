package sybeto.huozhu.plugin_driver;

public final class R {
    public static final class attr {
        public static final int civ_border_color = 1610678272;
        public static final int civ_border_overlay = 1610678273;
        public static final int civ_border_width = 1610678274;
        public static final int civ_circle_background_color = 1610678275;
        public static final int civ_fill_color = 1610678276;
    }

    public static final class color {
        public static final int plugin_driver_colorPrimary = 1610743808;
        public static final int plugin_driver_colorPrimaryBg = 1610743809;
    }

    public static final class dimen {
        public static final int fab_margin = 1610809344;
    }

    public static final class drawable {
        public static final int plugin_driver_add_muti_driver_add = 1610874880;
        public static final int plugin_driver_add_muti_driver_del = 1610874881;
        public static final int plugin_driver_bg_item_contractor = 1610874882;
        public static final int plugin_driver_color_tab = 1610874883;
        public static final int plugin_driver_driver_chepai_bg = 1610874884;
        public static final int plugin_driver_item_driver_bg = 1610874885;
        public static final int plugin_driver_list_border_item = 1610874886;
        public static final int plugin_driver_list_item = 1610874887;
        public static final int plugin_driver_order_checkebox = 1610874888;
        public static final int plugin_driver_shape_add_driver_bg = 1610874889;
        public static final int plugin_driver_shape_serarch_bg = 1610874890;
        public static final int plugin_driver_tab_indicator_bg = 1610874891;
    }

    public static final class id {
        public static final int action_settings = 1610940416;
        public static final int bumen_cancel = 1610940417;
        public static final int bumen_name = 1610940418;
        public static final int bumen_ok = 1610940419;
        public static final int bumen_title = 1610940420;
        public static final int cancel = 1610940421;
        public static final int car_type = 1610940422;
        public static final int car_type_detail = 1610940423;
        public static final int cb_left = 1610940424;
        public static final int cb_right = 1610940425;
        public static final int cb_txt_left = 1610940426;
        public static final int cb_txt_right = 1610940427;
        public static final int checkbox_layout = 1610940428;
        public static final int checkbox_layout_left = 1610940429;
        public static final int checkbox_layout_right = 1610940430;
        public static final int chepai = 1610940431;
        public static final int company_name = 1610940432;
        public static final int contact = 1610940433;
        public static final int custom_title = 1610940434;
        public static final int driver_bg = 1610940435;
        public static final int driver_ent_name = 1610940436;
        public static final int driver_head = 1610940437;
        public static final int driver_name = 1610940438;
        public static final int driver_phone = 1610940439;
        public static final int edittext = 1610940440;
        public static final int empty_tv = 1610940441;
        public static final int ent_type = 1610940442;
        public static final int ev_mobile = 1610940443;
        public static final int head = 1610940444;
        public static final int i_know = 1610940445;
        public static final int imageView_title = 1610940446;
        public static final int invoice_list_recycler = 1610940447;
        public static final int iv_assess = 1610940448;
        public static final int iv_clear = 1610940449;
        public static final int iv_del = 1610940450;
        public static final int ll_input = 1610940451;
        public static final int mSwipeRefresh = 1610940452;
        public static final int main_list_tabLayout = 1610940453;
        public static final int main_list_view_pager = 1610940454;
        public static final int mask = 1610940455;
        public static final int mobile = 1610940456;
        public static final int mobile_pre = 1610940457;
        public static final int name = 1610940458;
        public static final int news_title = 1610940459;
        public static final int phone = 1610940460;
        public static final int recycler = 1610940461;
        public static final int recyelerList = 1610940462;
        public static final int refresh = 1610940463;
        public static final int search = 1610940464;
        public static final int search_delete = 1610940465;
        public static final int search_layout = 1610940466;
        public static final int star = 1610940467;
        public static final int tabLayout = 1610940468;
        public static final int tv_add = 1610940469;
        public static final int tv_add_all = 1610940470;
        public static final int tv_assess = 1610940471;
        public static final int viewpager = 1610940472;
    }

    public static final class layout {
        public static final int content_main_driver = 1611005952;
        public static final int item_supei_evaluate = 1611005953;
        public static final int plugin_driver_activity_add_contractor = 1611005954;
        public static final int plugin_driver_activity_add_driver = 1611005955;
        public static final int plugin_driver_activity_main_driver = 1611005956;
        public static final int plugin_driver_activity_search_carrier = 1611005957;
        public static final int plugin_driver_add_deriver_dia_layout = 1611005958;
        public static final int plugin_driver_collect_item = 1611005959;
        public static final int plugin_driver_custom_tab_hz = 1611005960;
        public static final int plugin_driver_del_deriver_dia_layout = 1611005961;
        public static final int plugin_driver_empty_textview = 1611005962;
        public static final int plugin_driver_empty_view = 1611005963;
        public static final int plugin_driver_fragment_contractor = 1611005964;
        public static final int plugin_driver_item_add_driver = 1611005965;
        public static final int plugin_driver_item_choose_contractor = 1611005966;
        public static final int plugin_driver_item_choose_driver_group = 1611005967;
        public static final int plugin_driver_item_search_content = 1611005968;
        public static final int plugin_driver_item_search_divider = 1611005969;
        public static final int plugin_driver_item_search_more = 1611005970;
        public static final int plugin_driver_item_search_title = 1611005971;
        public static final int plugin_driver_main_list = 1611005972;
        public static final int plugin_driver_out_main_layout = 1611005973;
        public static final int plugin_driver_search_layout = 1611005974;
        public static final int plugin_driver_view_custom_title = 1611005975;
    }

    public static final class menu {
        public static final int menu_main_driver = 1611071488;
    }

    public static final class string {
        public static final int action_settings = 1611137024;
    }

    public static final class style {
        public static final int AppTheme_AppBarOverlay = 1611202560;
        public static final int AppTheme_NoActionBar = 1611202561;
        public static final int AppTheme_PopupOverlay = 1611202562;
    }

    public static final class styleable {
        public static final int CircleImageView_civ_border_color = 0;
        public static final int CircleImageView_civ_border_overlay = 1;
        public static final int CircleImageView_civ_border_width = 2;
        public static final int CircleImageView_civ_circle_background_color = 3;
        public static final int CircleImageView_civ_fill_color = 4;
        public static final int[] CircleImageView = {1610678272, 1610678273, 1610678274, 1610678275, 1610678276};
    }
}
