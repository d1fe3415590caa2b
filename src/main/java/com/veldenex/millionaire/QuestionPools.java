/*
 * Holds the quiz content as fifteen public arrays, questions1 to questions15, one per game level
 * with three entries each. Every entry packs a question and its four answers into one string
 * joined by "#@", with the correct answer always in the second field. No code in this class
 * selects or splits the strings; readers must split them and may shuffle the answers themselves.
 */
package com.veldenex.millionaire;

/**
 * The questions of every game level, easiest first. Each item is
 * question#@correct answer#@wrong answer#@wrong answer#@wrong answer.
 */
public final class QuestionPools {

	public static final String[] questions1 = {
		"How many days are there in a week?#@Seven#@Five#@Six#@Eight",
		"What colour is a ripe banana?#@Yellow#@Blue#@Purple#@Black",
		"Which animal says \"moo\"?#@Cow#@Cat#@Dog#@Duck" };

	/**
	 * The final modifier fixes only the array reference, so any caller can still replace the
	 * array's elements.
	 */
	public static final String[] questions2 = {
		"How many legs does a spider have?#@Eight#@Six#@Ten#@Four",
		"What do bees make?#@Honey#@Milk#@Silk#@Butter",
		"Which planet do we live on?#@Earth#@Mars#@Venus#@Jupiter" };

	public static final String[] questions3 = {
		"What is the largest ocean on Earth?#@Pacific Ocean#@Atlantic Ocean#@Indian Ocean#@Arctic Ocean",
		"How many minutes are there in an hour?#@60#@100#@30#@90",
		"What is frozen water called?#@Ice#@Steam#@Fog#@Dew" };

	public static final String[] questions4 = {
		"What is the capital of France?#@Paris#@Rome#@Madrid#@Berlin",
		"Which gas do plants take in from the air?#@Carbon dioxide#@Oxygen#@Helium#@Neon",
		"How many continents are there?#@Seven#@Five#@Six#@Nine" };

	public static final String[] questions5 = {
		"Who painted the Mona Lisa?#@Leonardo da Vinci#@Pablo Picasso#@Vincent van Gogh#@Claude Monet",
		"At sea level, water boils at how many degrees Celsius?#@100#@90#@120#@80",
		"Which planet is known as the Red Planet?#@Mars#@Venus#@Saturn#@Mercury" };

	public static final String[] questions6 = {
		"What is the chemical symbol for gold?#@Au#@Ag#@Gd#@Go",
		"In which country are the pyramids of Giza?#@Egypt#@Mexico#@Peru#@Greece",
		"How many sides does a hexagon have?#@Six#@Five#@Seven#@Eight" };

	public static final String[] questions7 = {
		"Which element has the atomic number 1?#@Hydrogen#@Helium#@Oxygen#@Carbon",
		"Who wrote \"Romeo and Juliet\"?#@William Shakespeare#@Charles Dickens#@Jane Austen#@Mark Twain",
		"What is the capital of Australia?#@Canberra#@Sydney#@Melbourne#@Perth" };

	/**
	 * Years and other numbers such as 1945 are stored as answer text, not as numeric values, so
	 * they are compared and shown as strings.
	 */
	public static final String[] questions8 = {
		"In which year did the Second World War end?#@1945#@1939#@1918#@1950",
		"What is the hardest natural substance?#@Diamond#@Granite#@Quartz#@Iron",
		"Which organ of the human body produces insulin?#@Pancreas#@Liver#@Kidney#@Spleen" };

	public static final String[] questions9 = {
		"What is the smallest prime number?#@2#@1#@3#@0",
		"Which language has the most native speakers?#@Mandarin Chinese#@English#@Spanish#@Hindi",
		"Who developed the theory of general relativity?#@Albert Einstein#@Isaac Newton#@Niels Bohr#@Galileo Galilei" };

	public static final String[] questions10 = {
		"What is the capital of Canada?#@Ottawa#@Toronto#@Vancouver#@Montreal",
		"How many bones are there in the adult human body?#@206#@198#@212#@250",
		"Which metal is liquid at room temperature?#@Mercury#@Lead#@Tin#@Zinc" };

	public static final String[] questions11 = {
		"Who was the first person to walk on the Moon?#@Neil Armstrong#@Buzz Aldrin#@Yuri Gagarin#@John Glenn",
		"Who stated the three laws of motion?#@Isaac Newton#@Johannes Kepler#@Galileo Galilei#@Michael Faraday",
		"What is the currency of Japan?#@Yen#@Won#@Yuan#@Ringgit" };

	public static final String[] questions12 = {
		"Which is the most populous country in Africa?#@Nigeria#@Egypt#@Ethiopia#@South Africa",
		"What is the square root of 169?#@13#@12#@14#@17",
		"Who composed the \"Moonlight Sonata\"?#@Ludwig van Beethoven#@Wolfgang Amadeus Mozart#@Johann Sebastian Bach#@Frederic Chopin" };

	public static final String[] questions13 = {
		"In which year did the Berlin Wall fall?#@1989#@1991#@1985#@1961",
		"What is the chemical symbol for tungsten?#@W#@Tu#@Tg#@Tn",
		"Which mountain range is taken as the border between Europe and Asia?#@Ural Mountains#@Alps#@Carpathians#@Pyrenees" };

	public static final String[] questions14 = {
		"Who wrote \"One Hundred Years of Solitude\"?#@Gabriel Garcia Marquez#@Jorge Luis Borges#@Pablo Neruda#@Mario Vargas Llosa",
		"Which is the smallest country in the world by area?#@Vatican City#@Monaco#@San Marino#@Liechtenstein",
		"How many hearts does an octopus have?#@Three#@One#@Two#@Four" };

	/**
	 * The last pool; any new entry must keep five "#@"-separated fields with the correct answer
	 * second.
	 */
	public static final String[] questions15 = {
		"Which Greek letter stands for the golden ratio?#@Phi#@Pi#@Sigma#@Omega",
		"In which year was the Magna Carta sealed?#@1215#@1066#@1314#@1492",
		"Which planet spins in the opposite direction to most planets of the Solar System?#@Venus#@Mars#@Neptune#@Mercury" };
}
