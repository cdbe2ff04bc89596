package com.brilevan.christmasclock;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int christmas_clock1_dial=0x7f020001;
        public static final int christmas_clock1_hours=0x7f020002;
        public static final int christmas_clock1_minutes=0x7f020003;
        public static final int christmas_clock2_dial=0x7f020004;
        public static final int christmas_clock2_hours=0x7f020005;
        public static final int christmas_clock2_minutes=0x7f020006;
        public static final int christmas_clock3_dial=0x7f020007;
        public static final int christmas_clock3_hours=0x7f020008;
        public static final int christmas_clock3_minutes=0x7f020009;
        public static final int christmas_clock4_dial=0x7f02000a;
        public static final int christmas_clock4_hours=0x7f02000b;
        public static final int christmas_clock4_minutes=0x7f02000c;
        public static final int christmas_clock5_dial=0x7f02000d;
        public static final int christmas_clock5_hours=0x7f02000e;
        public static final int christmas_clock5_minutes=0x7f02000f;
        public static final int christmas_clock6_dial=0x7f020010;
        public static final int christmas_clock6_hours=0x7f020011;
        public static final int christmas_clock6_minutes=0x7f020012;
        public static final int christmas_clock7_dial=0x7f020013;
        public static final int christmas_clock7_hours=0x7f020014;
        public static final int christmas_clock7_minutes=0x7f020015;
        public static final int christmas_clock8_dial=0x7f020016;
        public static final int christmas_clock8_hours=0x7f020017;
        public static final int christmas_clock8_minutes=0x7f020018;
        public static final int christmas_clock9_dial=0x7f020019;
        public static final int christmas_clock9_hours=0x7f02001a;
        public static final int christmas_clock9_minutes=0x7f02001b;
        public static final int fon=0x7f02001c;
        public static final int icon=0x7f02001d;
        public static final int info=0x7f02001e;
        public static final int info_button_background=0x7f02001f;
        public static final int info_button_focused=0x7f020020;
        public static final int info_button_normal=0x7f020021;
        public static final int info_button_pressed=0x7f020022;
    }
    public static final class layout {
        public static final int christmas_clock1_layout=0x7f030000;
        public static final int christmas_clock2_layout=0x7f030001;
        public static final int christmas_clock3_layout=0x7f030002;
        public static final int christmas_clock4_layout=0x7f030003;
        public static final int christmas_clock5_layout=0x7f030004;
        public static final int christmas_clock6_layout=0x7f030005;
        public static final int christmas_clock7_layout=0x7f030006;
        public static final int christmas_clock8_layout=0x7f030007;
        public static final int christmas_clock9_layout=0x7f030008;
        public static final int info=0x7f030009;
        public static final int select_clock=0x7f03000a;
    }
    public static final class anim {
        public static final int push_left_in=0x7f040000;
        public static final int push_left_out=0x7f040001;
        public static final int push_right_in=0x7f040002;
        public static final int push_right_out=0x7f040003;
    }
    public static final class string {
        public static final int app_description=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int christmas_clock1=0x7f070008;
        public static final int christmas_clock2=0x7f070009;
        public static final int christmas_clock3=0x7f07000a;
        public static final int christmas_clock4=0x7f07000b;
        public static final int christmas_clock5=0x7f07000c;
        public static final int christmas_clock6=0x7f07000d;
        public static final int christmas_clock7=0x7f07000e;
        public static final int christmas_clock8=0x7f07000f;
        public static final int christmas_clock9=0x7f070010;
        public static final int default_info_text=0x7f070007;
        public static final int install_info_text=0x7f070002;
        public static final int next_button_text=0x7f070004;
        public static final int prev_button_text=0x7f070005;
        public static final int select_button_text=0x7f070006;
        public static final int select_clock_title=0x7f070003;
    }
    public static final class id {
        public static final int adview=0x7f080007;
        public static final int button_bar=0x7f080003;
        public static final int clock=0x7f080000;
        public static final int clock_display_area=0x7f080008;
        public static final int clock_view=0x7f080009;
        public static final int content_view=0x7f080002;
        public static final int current_num_text=0x7f08000a;
        public static final int info_area=0x7f08000b;
        public static final int info_text=0x7f08000d;
        public static final int next_clock=0x7f080006;
        public static final int prev_clock=0x7f080004;
        public static final int select_clock=0x7f080005;
        public static final int text_hint=0x7f080001;
        public static final int toggle_info_button=0x7f08000c;
    }
    public static final class integer {
        public static final int clocks_count=0x7f060000;
    }
    public static final class xml {
        public static final int christmasclock_appwidget_info=0x7f050000;
    }
}
