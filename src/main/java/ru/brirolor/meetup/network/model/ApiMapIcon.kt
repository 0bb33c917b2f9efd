/*
 * Enumerates map icons, each with a numeric id. The SerializedName annotation makes Gson read and
 * write each constant by a string form of that id rather than by the Kotlin name. For example, Bar
 * is written as "6" and the JSON value "6" reads back as Bar. The id and the annotation string
 * must stay equal for every constant.
 */
package ru.brirolor.meetup.network.model

import com.google.gson.annotations.SerializedName

enum class ApiMapIcon(val id: Int) {

    /**
     * Ids run from 0 to 62 in declaration order, so each id equals the constant's ordinal.
     * Inserting a constant mid-list would shift the ordinals but not the ids or the JSON strings.
     */
    @SerializedName("0")
    None(0),

    @SerializedName("1")
    Archeritag(1),

    @SerializedName("2")
    Atom(2),

    @SerializedName("3")
    Attention(3),

    @SerializedName("4")
    Baby(4),

    @SerializedName("5")
    Ball(5),

    @SerializedName("6")
    Bar(6),

    @SerializedName("7")
    Beach(7),

    @SerializedName("8")
    Beer(8),

    @SerializedName("9")
    Bicycle(9),

    @SerializedName("10")
    Bonea(10),

    @SerializedName("11")
    Bonfire(11),

    @SerializedName("12")
    Camera(12),

    @SerializedName("13")
    Camp(13),

    @SerializedName("14")
    Car(14),

    @SerializedName("15")
    Chain(15),

    @SerializedName("16")
    Charging(16),

    @SerializedName("17")
    Coffee(17),

    @SerializedName("18")
    Cook(18),

    @SerializedName("19")
    Draw(19),

    @SerializedName("20")
    Duck(20),

    @SerializedName("21")
    Finish(21),

    @SerializedName("22")
    Food(22),

    @SerializedName("23")
    Game(23),

    @SerializedName("24")
    Grill(24),

    @SerializedName("25")
    Guitar(25),

    @SerializedName("26")
    Hgk(26),

    @SerializedName("27")
    Lectures(27),

    @SerializedName("28")
    Lounge(28),

    @SerializedName("29")
    Massage(29),

    @SerializedName("30")
    Meat(30),

    @SerializedName("31")
    Mic(31),

    @SerializedName("32")
    Mozgoboinya(32),

    @SerializedName("33")
    Music(33),

    @SerializedName("34")
    MusicZone(34),

    @SerializedName("35")
    Navigator(35),

    @SerializedName("36")
    Nunchuck(36),

    @SerializedName("37")
    Parking(37),

    @SerializedName("38")
    Pharm(38),

    @SerializedName("39")
    Pizza(39),

    @SerializedName("40")
    Play(40),

    @SerializedName("41")
    Playground(41),

    @SerializedName("42")
    Pool(42),

    @SerializedName("43")
    Poster(43),

    @SerializedName("44")
    Question(44),

    @SerializedName("45")
    Racket(45),

    @SerializedName("46")
    Restaurant(46),

    @SerializedName("47")
    Sauna(47),

    @SerializedName("48")
    Shower(48),

    @SerializedName("49")
    Smoke(49),

    @SerializedName("50")
    Sport(50),

    @SerializedName("51")
    Start(51),

    @SerializedName("52")
    Sword(52),

    @SerializedName("53")
    Talk(53),

    @SerializedName("54")
    Technical(54),

    @SerializedName("55")
    Tennis(55),

    @SerializedName("56")
    Theather(56),

    @SerializedName("57")
    Transfer(57),

    @SerializedName("58")
    Umbrella(58),

    @SerializedName("59")
    Vegan(59),

    @SerializedName("60")
    Wardrobe(60),

    @SerializedName("61")
    WC(61),

    /**
     * Yoga is the highest id. A new icon needs both a SerializedName string and a matching id, or
     * the JSON form and the id would disagree.
     */
    @SerializedName("62")
    Yoga(62)
}
