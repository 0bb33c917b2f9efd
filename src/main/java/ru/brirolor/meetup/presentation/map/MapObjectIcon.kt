/*
 * Maps numeric icon codes, matched against ApiMapIcon ids, to drawable resources for map markers.
 * Each constant carries its drawable id. createFrom picks the constant by comparing the code with
 * the ApiMapIcon ids in turn and falls back to None when nothing matches. The mapping is written
 * out branch by branch, so constant order and ordinals play no part. Adding an icon needs a
 * constant here, its drawable and a branch in createFrom.
 */
package ru.brirolor.meetup.presentation.map

import ru.brirolor.meetup.R
import ru.brirolor.meetup.network.model.ApiMapIcon

// указываем для каждой иконки ресурс
enum class MapObjectIcon(val resourceId: Int?) {

    /**
     * The only constant without a drawable, which is why resourceId is nullable; callers must
     * handle null for it. createFrom returns it for any code it does not recognise.
     */
    None(null),

    /**
     * Every constant from here to the end holds a non-null drawable id, and createFrom reaches
     * each one through the ApiMapIcon entry of the same name.
     */
    Archeritag(R.drawable.ic_map_icon_archeritag),
    Atom(R.drawable.ic_map_icon_atom),
    Attention(R.drawable.ic_map_icon_attention),
    Baby(R.drawable.ic_map_icon_baby),
    Ball(R.drawable.ic_map_icon_ball),
    Bar(R.drawable.ic_map_icon_bar),
    Beach(R.drawable.ic_map_icon_beach),
    Beer(R.drawable.ic_map_icon_beer),
    Bicycle(R.drawable.ic_map_icon_bicycle),
    Bonea(R.drawable.ic_map_icon_bonea),
    Bonfire(R.drawable.ic_map_icon_bonfire),
    Camera(R.drawable.ic_map_icon_camera),
    Camp(R.drawable.ic_map_icon_camp),
    Car(R.drawable.ic_map_icon_car),
    Chain(R.drawable.ic_map_icon_chain),
    Charging(R.drawable.ic_map_icon_charging),
    Coffee(R.drawable.ic_map_icon_coffee),
    Cook(R.drawable.ic_map_icon_cook),
    Draw(R.drawable.ic_map_icon_draw),
    Duck(R.drawable.ic_map_icon_duck),
    Finish(R.drawable.ic_map_icon_finish),
    Food(R.drawable.ic_map_icon_food),
    Game(R.drawable.ic_map_icon_game),
    Grill(R.drawable.ic_map_icon_grill),
    Guitar(R.drawable.ic_map_icon_guitar),
    Hgk(R.drawable.ic_map_icon_hgk),
    Lectures(R.drawable.ic_map_icon_lectures),
    Lounge(R.drawable.ic_map_icon_lounge),
    Massage(R.drawable.ic_map_icon_massage),
    Meat(R.drawable.ic_map_icon_meat),
    Mic(R.drawable.ic_map_icon_mic),
    Mozgoboinya(R.drawable.ic_map_icon_mozgoboinya),
    Music(R.drawable.ic_map_icon_music),
    MusicZone(R.drawable.ic_map_icon_music_zone),
    Navigator(R.drawable.ic_map_icon_navigator),
    Nunchuck(R.drawable.ic_map_icon_nunchuck),
    Parking(R.drawable.ic_map_icon_parking),
    Pharm(R.drawable.ic_map_icon_pharm),
    Pizza(R.drawable.ic_map_icon_pizza),
    Play(R.drawable.ic_map_icon_play),
    Playground(R.drawable.ic_map_icon_playground),
    Pool(R.drawable.ic_map_icon_pool),
    Poster(R.drawable.ic_map_icon_poster),
    Question(R.drawable.ic_map_icon_question),
    Racket(R.drawable.ic_map_icon_racket),
    Restaurant(R.drawable.ic_map_icon_restaurant),
    Sauna(R.drawable.ic_map_icon_sauna),
    Shower(R.drawable.ic_map_icon_shower),
    Smoke(R.drawable.ic_map_icon_smoke),
    Sport(R.drawable.ic_map_icon_sport),
    Start(R.drawable.ic_map_icon_start),
    Sword(R.drawable.ic_map_icon_sword),
    Talk(R.drawable.ic_map_icon_talk),
    Technical(R.drawable.ic_map_icon_technical),
    Tennis(R.drawable.ic_map_icon_tennis),
    Theather(R.drawable.ic_map_icon_theather),
    Transfer(R.drawable.ic_map_icon_transfer),
    Umbrella(R.drawable.ic_map_icon_umbrella),
    Vegan(R.drawable.ic_map_icon_vegan),
    Wardrobe(R.drawable.ic_map_icon_wardrobe),
    WC(R.drawable.ic_map_icon_wc),
    /**
     * The semicolon closes the constant list. New icons go above it, each with a matching branch
     * in createFrom, or no API code can ever produce them.
     */
    Yoga(R.drawable.ic_map_icon_yoga);

    companion object {
        /**
         * Branches are checked from top to bottom against the ApiMapIcon id values, and the first
         * equal id wins. If two ids shared a value, the later icon could never be returned. For
         * example, a code that matches no id yields None rather than throwing.
         */
        fun createFrom(iconCode: Int) : MapObjectIcon {
            return when(iconCode) {
                // The lookup goes by id values, not by enum names or ordinals, so the codes sent
                // by the API decide the result, not the order of the constants above.
                ApiMapIcon.Archeritag.id -> MapObjectIcon.Archeritag
                ApiMapIcon.Atom.id -> MapObjectIcon.Atom
                ApiMapIcon.Attention.id -> MapObjectIcon.Attention
                ApiMapIcon.Baby.id -> MapObjectIcon.Baby
                ApiMapIcon.Ball.id -> MapObjectIcon.Ball
                ApiMapIcon.Bar.id -> MapObjectIcon.Bar
                ApiMapIcon.Beach.id -> MapObjectIcon.Beach
                ApiMapIcon.Beer.id -> MapObjectIcon.Beer
                ApiMapIcon.Bicycle.id -> MapObjectIcon.Bicycle
                ApiMapIcon.Bonea.id -> MapObjectIcon.Bonea
                ApiMapIcon.Bonfire.id -> MapObjectIcon.Bonfire
                ApiMapIcon.Camera.id -> MapObjectIcon.Camera
                ApiMapIcon.Camp.id -> MapObjectIcon.Camp
                ApiMapIcon.Car.id -> MapObjectIcon.Car
                ApiMapIcon.Chain.id -> MapObjectIcon.Chain
                ApiMapIcon.Charging.id -> MapObjectIcon.Charging
                ApiMapIcon.Coffee.id -> MapObjectIcon.Coffee
                ApiMapIcon.Cook.id -> MapObjectIcon.Cook
                ApiMapIcon.Draw.id -> MapObjectIcon.Draw
                ApiMapIcon.Duck.id -> MapObjectIcon.Duck
                ApiMapIcon.Finish.id -> MapObjectIcon.Finish
                ApiMapIcon.Food.id -> MapObjectIcon.Food
                ApiMapIcon.Game.id -> MapObjectIcon.Game
                ApiMapIcon.Grill.id -> MapObjectIcon.Grill
                ApiMapIcon.Guitar.id -> MapObjectIcon.Guitar
                ApiMapIcon.Hgk.id -> MapObjectIcon.Hgk
                ApiMapIcon.Lectures.id -> MapObjectIcon.Lectures
                ApiMapIcon.Lounge.id -> MapObjectIcon.Lounge
                ApiMapIcon.Massage.id -> MapObjectIcon.Massage
                ApiMapIcon.Meat.id -> MapObjectIcon.Meat
                ApiMapIcon.Mic.id -> MapObjectIcon.Mic
                ApiMapIcon.Mozgoboinya.id -> MapObjectIcon.Mozgoboinya
                ApiMapIcon.Music.id -> MapObjectIcon.Music
                ApiMapIcon.MusicZone.id -> MapObjectIcon.MusicZone
                ApiMapIcon.Navigator.id -> MapObjectIcon.Navigator
                ApiMapIcon.Nunchuck.id -> MapObjectIcon.Nunchuck
                ApiMapIcon.Parking.id -> MapObjectIcon.Parking
                ApiMapIcon.Pharm.id -> MapObjectIcon.Pharm
                ApiMapIcon.Pizza.id -> MapObjectIcon.Pizza
                ApiMapIcon.Play.id -> MapObjectIcon.Play
                ApiMapIcon.Playground.id -> MapObjectIcon.Playground
                ApiMapIcon.Pool.id -> MapObjectIcon.Pool
                ApiMapIcon.Poster.id -> MapObjectIcon.Poster
                // Question is an ordinary mapped icon, separate from None; an unknown code never
                // falls back to it.
                ApiMapIcon.Question.id -> MapObjectIcon.Question
                ApiMapIcon.Racket.id -> MapObjectIcon.Racket
                ApiMapIcon.Restaurant.id -> MapObjectIcon.Restaurant
                ApiMapIcon.Sauna.id -> MapObjectIcon.Sauna
                ApiMapIcon.Shower.id -> MapObjectIcon.Shower
                ApiMapIcon.Smoke.id -> MapObjectIcon.Smoke
                ApiMapIcon.Sport.id -> MapObjectIcon.Sport
                ApiMapIcon.Start.id -> MapObjectIcon.Start
                ApiMapIcon.Sword.id -> MapObjectIcon.Sword
                ApiMapIcon.Talk.id -> MapObjectIcon.Talk
                ApiMapIcon.Technical.id -> MapObjectIcon.Technical
                ApiMapIcon.Tennis.id -> MapObjectIcon.Tennis
                ApiMapIcon.Theather.id -> MapObjectIcon.Theather
                ApiMapIcon.Transfer.id -> MapObjectIcon.Transfer
                ApiMapIcon.Umbrella.id -> MapObjectIcon.Umbrella
                ApiMapIcon.Vegan.id -> MapObjectIcon.Vegan
                ApiMapIcon.Wardrobe.id -> MapObjectIcon.Wardrobe
                ApiMapIcon.WC.id -> MapObjectIcon.WC
                // This is the last explicit branch. Any code not matched above, including negative
                // or out-of-range values, falls through to None.
                ApiMapIcon.Yoga.id -> MapObjectIcon.Yoga
                else -> MapObjectIcon.None
            }
        }
    }
}
